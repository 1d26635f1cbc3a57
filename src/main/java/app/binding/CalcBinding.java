package app.binding;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;
import app.prefs.Prefs;
import app.ui.SummaryViewModel;

import com.ixnora.devraj.gammaraycalc.noications.MyService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

/**
 * Binds a SummaryViewModel to the calculator layout. Each bit of mDirtyFlags marks one source as
 * stale. Bits 0x1 to 0x200 are the observable fields with local ids 0 to 9, 0x400 is a new model,
 * and 0x800 is a full rebind.
 */
public class CalcBinding extends CountdownBinding implements ClickHandler.ClickCallback {
    public final View.OnClickListener toggleListener;
    public final View.OnClickListener calculateListener;
    /**
     * Writes the edited text back into a plain String on the model. These strings are not
     * observable, so assigning them in code does not refresh the inputs. executeBindings reads
     * them again only after setModel or invalidateAll.
     */
    public InverseBindingListener filmFactorWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            // The pairing is fixed: filmFactorInput with footer, correctionInput with totalValue,
            // thicknessInput with title, activityInput with subtitle, distanceInput with note.
            // The text pushes in executeBindings use the same pairs, so change both together.
            textValue = TextViewBindingAdapter.getTextString(filmFactorInput);
            SummaryViewModel vm = model;
            // With no model set, the edit is dropped.
            if (vm != null) {
                vm.footer = textValue;
            }
        }
    };
    public InverseBindingListener correctionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(correctionInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.totalValue = textValue;
            }
        }
    };
    public InverseBindingListener thicknessWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(thicknessInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.title = textValue;
            }
        }
    };
    public InverseBindingListener activityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(activityInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.subtitle = textValue;
            }
        }
    };
    public InverseBindingListener distanceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(distanceInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.note = textValue;
            }
        }
    };
    /**
     * Starts with every bit set. The constructor replaces this with 0x800 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final TextInputEditText filmFactorInput;
    public final TextInputEditText correctionInput;
    public final TextInputEditText thicknessInput;
    public final TextInputEditText activityInput;
    public final TextInputEditText distanceInput;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTimeInHour, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.tvActivityUnit, 15);
        sViewsWithIds.put(R.id.tvFilmFactorUnit, 16);
        sViewsWithIds.put(R.id.edtActivity, 17);
        sViewsWithIds.put(R.id.edtDistance, 18);
        sViewsWithIds.put(R.id.edtFilmFactor, 19);
        sViewsWithIds.put(R.id.edtWeFactor, 20);
        sViewsWithIds.put(R.id.edtThickness, 21);
        sViewsWithIds.put(R.id.tvSource, 22);
    }

    public CalcBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array has 23 slots, index 0 to 22. sViewsWithIds fills 13 to 22 by view id,
        // and the lower slots are found through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private CalcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields tracked, matching the local ids 0 to 9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[4]
                , (CardView) bindings[14]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (EasyCountDownTextview) bindings[3]
                , (TextView) bindings[7]
        );
            // Clears the layout tags that were only needed to locate these views.
            this.primaryButton.setTag(null);
            this.secondaryButton.setTag(null);
            ((NestedScrollView) bindings[0]).setTag(null);
            this.filmFactorInput = (TextInputEditText) bindings[10];
            this.filmFactorInput.setTag(null);
            this.correctionInput = (TextInputEditText) bindings[11];
            this.correctionInput.setTag(null);
            this.thicknessInput = (TextInputEditText) bindings[12];
            this.thicknessInput.setTag(null);
            this.activityInput = (TextInputEditText) bindings[8];
            this.activityInput.setTag(null);
            this.distanceInput = (TextInputEditText) bindings[9];
            this.distanceInput.setTag(null);
            this.labelView.setTag(null);
            this.valueView2.setTag(null);
            this.valueView3.setTag(null);
            this.countdownView.setTag(null);
            this.titleView.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as sourceId in onClick and pick the branch there.
        toggleListener = new ClickHandler(this, 1);
        calculateListener = new ClickHandler(this, 2);
        // The first pass runs with only 0x800. Every mask in executeBindings includes that bit, so
        // all views, click listeners and text watchers get bound.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing loses nothing, since 0x800 is part of every mask that
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x400 from setModel, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument of the matching updateRegistration call
        // in executeBindings, since the cast relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStartIndex((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelChecked((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelAmountText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelUnitText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelMaxValue((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeModelMinValue((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeModelEndIndex((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeModelNameText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit 1 << localFieldId: id 0 sets 0x1 and id 9 sets 0x200.
     */
    private boolean onChangeModelStartIndex(ObservableField<Integer> ModelStartIndex, int fieldId) {
        // Only whole-object change notifications mark the field stale. Any other property id
        // returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(ObservableField<Boolean> ModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(ObservableField<Boolean> ModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmountText(ObservableField<String> ModelAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(ObservableField<Boolean> ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUnitText(ObservableField<String> ModelUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMaxValue(ObservableField<Integer> ModelMaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMinValue(ObservableField<Integer> ModelMinValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndIndex(ObservableField<Integer> ModelEndIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameText(ObservableField<String> ModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(SummaryViewModel Model) {
        // Bit 0x400 is part of every model-dependent mask. The next pass therefore rereads every
        // field from the new model, or clears the views when it is null.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while views are being
            // updated sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SummaryViewModel vm = model;
        int resultVisibility;
        String amountTextValue;
        String nameTextValue;
        int intMinValue;
        String noteText;
        String totalValueText;
        String titleText;
        String footerText;
        int countdownVisibility;
        int intMaxValue;
        String subtitleText;
        String unitTextValue;
        String buttonText;
        int intStartIndex;
        int intEndIndex;
        boolean modelCheckedBoolean;
        // Example: a change to maxValue alone sets 0x40. Only 0xdc1 contains it, so just the
        // countdown values are recomputed and pushed.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xdc1 is startIndex, maxValue, minValue and endIndex (0x1, 0x40, 0x80, 0x100) plus
            // the model and full-rebind bits. Any one of them rereads all four, because they go to
            // the countdown view in one call.
            if ((dirtyFlags & 0xdc1L) != 0L) {
                ObservableField<Integer> startIndex;
                ObservableField<Integer> maxValue;
                ObservableField<Integer> minValue;
                ObservableField<Integer> endIndex;
                if (vm != null) {
                    startIndex = vm.startIndex;
                    maxValue = vm.maxValue;
                    minValue = vm.minValue;
                    endIndex = vm.endIndex;
                } else {
                    startIndex = null;
                    maxValue = null;
                    endIndex = null;
                    minValue = null;
                }
                // Registration is redone on each such pass, so a model swap moves the listeners
                // onto the new model's fields. A null field drops the listener.
                updateRegistration(0, startIndex);
                updateRegistration(6, maxValue);
                updateRegistration(7, minValue);
                updateRegistration(8, endIndex);
                Integer modelStartIndexGet = startIndex != null ? startIndex.get() : null;
                Integer modelMaxValueGet = maxValue != null ? maxValue.get() : null;
                Integer modelMinValueGet = minValue != null ? minValue.get() : null;
                Integer modelEndIndexGet = endIndex != null ? endIndex.get() : null;
                // safeUnbox turns a null value, or a missing model, into 0.
                intStartIndex = ViewDataBinding.safeUnbox(modelStartIndexGet);
                intMaxValue = ViewDataBinding.safeUnbox(modelMaxValueGet);
                intMinValue = ViewDataBinding.safeUnbox(modelMinValueGet);
                intEndIndex = ViewDataBinding.safeUnbox(modelEndIndexGet);
            } else {
                intStartIndex = 0;
                intMaxValue = 0;
                intMinValue = 0;
                intEndIndex = 0;
            }
            long visibleFlags = dirtyFlags & 0xc02L;
            if (visibleFlags != 0L) {
                ObservableField<Boolean> visible;
                if (vm != null) {
                    visible = vm.visible;
                } else {
                    visible = null;
                }
                updateRegistration(1, visible);
                boolean modelVisibleBoolean = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= modelVisibleBoolean ? 8192L : 4096L;
                }
                // This one value hides or shows both primaryButton and valueView3.
                if (!modelVisibleBoolean) {
                    resultVisibility = View.GONE;
                } else {
                    resultVisibility = View.VISIBLE;
                }
            } else {
                resultVisibility = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<Boolean> checked;
                if (vm != null) {
                    checked = vm.checked;
                } else {
                    checked = null;
                }
                updateRegistration(2, checked);
                modelCheckedBoolean = ViewDataBinding.safeUnbox(checked != null ? checked.get() : null);
            } else {
                modelCheckedBoolean = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField<String> amountText;
                if (vm != null) {
                    amountText = vm.amountText;
                } else {
                    amountText = null;
                }
                updateRegistration(3, amountText);
                if (amountText != null) {
                    amountTextValue = amountText.get();
                } else {
                    amountTextValue = null;
                }
            } else {
                amountTextValue = null;
            }
            // These five plain strings have no dirty bit of their own. They are read only on a
            // model change or a full rebind.
            if ((dirtyFlags & 0xc00L) != 0L && vm != null) {
                noteText = vm.note;
                totalValueText = vm.totalValue;
                titleText = vm.title;
                footerText = vm.footer;
                subtitleText = vm.subtitle;
            } else {
                footerText = null;
                subtitleText = null;
                noteText = null;
                totalValueText = null;
                titleText = null;
            }
            long enabledFlags = dirtyFlags & 0xc10L;
            if (enabledFlags != 0L) {
                ObservableField<Boolean> enabled;
                if (vm != null) {
                    enabled = vm.enabled;
                } else {
                    enabled = null;
                }
                updateRegistration(4, enabled);
                boolean modelEnabledBoolean = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
                if (enabledFlags != 0L) {
                    long textFlags;
                    long visibilityFlags;
                    if (modelEnabledBoolean) {
                        textFlags = dirtyFlags | 0x8000L;
                        visibilityFlags = 131072L;
                    } else {
                        textFlags = dirtyFlags | 0x4000L;
                        visibilityFlags = 65536L;
                    }
                    dirtyFlags = textFlags | visibilityFlags;
                }
                // While enabled, the primary button reads stop and the countdown is shown.
                // Otherwise it reads start and the countdown is gone.
                if (modelEnabledBoolean) {
                    buttonText = primaryButton.getResources().getString(R.string.stop);
                } else {
                    buttonText = primaryButton.getResources().getString(R.string.start);
                }
                countdownVisibility = modelEnabledBoolean ? View.VISIBLE : View.GONE;
            } else {
                buttonText = null;
                countdownVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> unitText;
                if (vm != null) {
                    unitText = vm.unitText;
                } else {
                    unitText = null;
                }
                updateRegistration(5, unitText);
                if (unitText != null) {
                    unitTextValue = unitText.get();
                } else {
                    unitTextValue = null;
                }
            } else {
                unitTextValue = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                ObservableField<String> nameText;
                if (vm != null) {
                    nameText = vm.nameText;
                } else {
                    nameText = null;
                }
                updateRegistration(9, nameText);
                if (nameText != null) {
                    nameTextValue = nameText.get();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
        } else {
            nameTextValue = null;
            buttonText = null;
            footerText = null;
            unitTextValue = null;
            subtitleText = null;
            modelCheckedBoolean = false;
            amountTextValue = null;
            noteText = null;
            countdownVisibility = 0;
            resultVisibility = 0;
            totalValueText = null;
            titleText = null;
            intEndIndex = 0;
            intStartIndex = 0;
            intMaxValue = 0;
            intMinValue = 0;
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.primaryButton.setVisibility(resultVisibility);
            this.valueView3.setVisibility(resultVisibility);
        }
        // Listeners and text watchers are attached only on a full rebind. Later passes leave them
        // in place.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.primaryButton.setOnClickListener(toggleListener);
            this.secondaryButton.setOnClickListener(calculateListener);
            TextViewBindingAdapter.setTextWatcher(this.filmFactorInput, null, null, null, filmFactorWatcher);
            TextViewBindingAdapter.setTextWatcher(this.correctionInput, null, null, null, correctionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thicknessInput, null, null, null, thicknessWatcher);
            TextViewBindingAdapter.setTextWatcher(this.activityInput, null, null, null, activityWatcher);
            TextViewBindingAdapter.setTextWatcher(this.distanceInput, null, null, null, distanceWatcher);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            this.countdownView.setVisibility(countdownVisibility);
        }
        // Model text reaches the inputs only on model changes and full rebinds. Typing sets no
        // dirty bit, so an edit is never pushed back into its own input.
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(this.filmFactorInput, footerText);
            TextViewBindingAdapter.setText(this.correctionInput, totalValueText);
            TextViewBindingAdapter.setText(this.thicknessInput, titleText);
            TextViewBindingAdapter.setText(this.activityInput, subtitleText);
            TextViewBindingAdapter.setText(this.distanceInput, noteText);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, nameTextValue);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView2, unitTextValue);
            // valueView2 and titleView both show unitText.
            TextViewBindingAdapter.setText(this.titleView, unitTextValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView3, amountTextValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.countdownView.setShowDays(modelCheckedBoolean);
        }
        if ((dirtyFlags & 0xdc1L) != 0L) {
            // Arguments go in the order maxValue, minValue, endIndex, startIndex. The calculate
            // branch in onClick fills these with days, hours, minutes and seconds.
            this.countdownView.setTime(intMaxValue, intMinValue, intEndIndex, intStartIndex);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                SummaryViewModel vm = model;
                if (vm != null) {
                    Intent intent;
                    // Flips enabled and sends the matching start or stop action to MyService.
                    if (vm.enabled.get()) {
                        Boolean running = Boolean.FALSE;
                        vm.enabled.set(running);
                        vm.toast.setValue(running);
                        intent = new Intent(callbackArg0.getContext(), MyService.class);
                        intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                        intent.putExtra("title", "Exposure Time Cancelled");
                        // From API 26 the service is started through
                        // ContextCompat.startForegroundService and the method returns. On older
                        // versions both branches fall through to startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(callbackArg0.getContext(), intent);
                            return;
                        }
                    } else {
                        Boolean running = Boolean.TRUE;
                        vm.enabled.set(running);
                        vm.toast.setValue(running);
                        intent = new Intent(callbackArg0.getContext(), MyService.class);
                        // The extra is in milliseconds, so 750 s gives 750000. It uses the
                        // totalSeconds stored by the last calculation.
                        intent.putExtra("timer", vm.totalSeconds * 1000);
                        intent.putExtra("title", "Exposure Timer started");
                        intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(callbackArg0.getContext(), intent);
                            return;
                        }
                    }
                    callbackArg0.getContext().startService(intent);
                }
                break;
            }
            case 2: {
                SummaryViewModel vm = model;
                if (vm != null) {
                    // index of the first empty input, or -1 when all required inputs are filled
                    boolean inputsFilled;
                    // Checked in the order title, subtitle, note, footer, and the first empty one
                    // sets index 0 to 3. totalValue is not required.
                    if (vm.title.length() == 0) {
                        vm.emptyFieldIndex.setValue(0);
                        inputsFilled = false;
                    } else if (vm.subtitle.length() == 0) {
                        vm.emptyFieldIndex.setValue(1);
                        inputsFilled = false;
                    } else if (vm.note.length() == 0) {
                        vm.emptyFieldIndex.setValue(2);
                        inputsFilled = false;
                    } else if (vm.footer.length() != 0) {
                        vm.emptyFieldIndex.setValue(-1);
                        inputsFilled = true;
                    } else {
                        vm.emptyFieldIndex.setValue(3);
                        inputsFilled = false;
                    }
                    if (inputsFilled) {
                        try {
                            // An empty totalValue counts as 0.0, and the model keeps that text
                            // afterwards.
                            if (vm.totalValue.equals("")) {
                                vm.totalValue = "0.0";
                            }
                            // The counter goes up before any parsing, so input that fails to parse
                            // is still counted.
                            Prefs.putInt(Prefs.getInt("calculate_count") + 1, "calculate_count");
                            double thickness = Double.parseDouble(vm.title);
                            double subtitleValue = Double.parseDouble(vm.subtitle);
                            double distance = Double.parseDouble(vm.note);
                            double footerValue = Double.parseDouble(vm.footer);
                            double halfValueLayer = 0.0;
                            int source = Prefs.getInt("Source");
                            double sourceConstant = 0.48;
                            // Source 1 gives 0.203 and source 2 gives 1.32. Source 0, or any other
                            // value, keeps 0.48.
                            if (source != 0) {
                                if (source != 1) {
                                    if (source == 2) {
                                        sourceConstant = 1.32;
                                    }
                                } else {
                                    sourceConstant = 0.203;
                                }
                            }
                            // The key joins the two stored ints as text: Source 1 and Material 2
                            // give "12", which selects 0.8. A pair not listed leaves
                            // halfValueLayer at 0.0.
                            switch ("" + Prefs.getInt("Source") + Prefs.getInt("Material")) {
                                case "00":
                                    halfValueLayer = 12.5;
                                    break;
                                case "01":
                                    halfValueLayer = 46.0;
                                    break;
                                case "02":
                                    halfValueLayer = 3.3;
                                    break;
                                case "03":
                                    halfValueLayer = 4.8;
                                    break;
                                case "10":
                                    halfValueLayer = 8.0;
                                    break;
                                case "11":
                                    halfValueLayer = 30.0;
                                    break;
                                case "12":
                                    halfValueLayer = 0.8;
                                    break;
                                case "13":
                                    halfValueLayer = 1.0;
                                    break;
                                case "20":
                                    halfValueLayer = 20.0;
                                    break;
                                case "21":
                                    halfValueLayer = 66.0;
                                    break;
                                case "22":
                                    halfValueLayer = 7.9;
                                    break;
                                case "23":
                                    halfValueLayer = 12.0;
                                    break;
                                default:
                                    break;
                            }
                            // Unit 0 multiplies the distance by 2.54 and unit 2 multiplies it by 100.
                            // Unit 1, or any other value, keeps it as entered. Example: 10 with
                            // unit 0 becomes 25.4.
                            int distanceUnit = Prefs.getInt("Select Unit For Distance");
                            if (distanceUnit != 0) {
                                if (distanceUnit != 1) {
                                    if (distanceUnit == 2) {
                                        distance *= 100;
                                    }
                                } else {
                                    distance *= 1;
                                }
                            } else {
                                distance *= 2.54;
                            }
                            // Only unit 1 scales the thickness, by 25.4. Every other value keeps
                            // it as entered.
                            int thicknessUnit = Prefs.getInt("Select Unit For Thickness");
                            if (thicknessUnit != 0) {
                                if (thicknessUnit == 1) {
                                    thickness *= 25.4;
                                }
                            } else {
                                thickness *= 1;
                            }
                            // Example: footer 1, thickness 0, totalValue 0, distance 100 with unit
                            // 1, subtitle 10, source 0. Then attenuated is 1, numerator is 1 ×
                            // 10000 × 60 = 600000 and output is 4.8. So exposureMinutes = 600000 /
                            // 48000 = 12.5, which gives 750 s.
                            double layers = thickness / halfValueLayer;
                            // totalValue is added to the exponent. Each extra 1 doubles the
                            // result, as does each further halfValueLayer of thickness.
                            double attenuated = footerValue * Math.pow(2.0, layers + Double.parseDouble(vm.totalValue));
                            double distanceSquared = Math.pow(distance, 2.0);
                            double numerator = attenuated * distanceSquared * 60;
                            double output = subtitleValue * sourceConstant;
                            // exposure time in minutes
                            double exposureMinutes = numerator / (output * Math.pow(100.0, 2.0));
                            Log.e("res1", String.valueOf(exposureMinutes));
                            // The cast drops fractions of a second: 12.51 min is 750.6 s and
                            // becomes 750 s.
                            long totalSeconds = (long) (60 * exposureMinutes);
                            vm.totalSeconds = totalSeconds;
                            // Example: 750 s splits into 0 h, 12 min and 30 s.
                            int secondPart = (int) (totalSeconds % 60);
                            int totalMinutes = (int) (totalSeconds / 60);
                            int minutePart = totalMinutes % 60;
                            int hourPart = totalMinutes / 60;
                            // The text is set before the day split, so it counts all hours. For 50
                            // h it reads "50hour 0 min 0 sec".
                            vm.amountText.set(hourPart + "hour " + minutePart + " min " + secondPart + " sec");
                            Integer days = 0;
                            // The split happens only above 24 hours. 50 h gives 2 days and 2 h
                            // with checked true, while exactly 24 h stays as 24 h with no days.
                            if (hourPart > 24) {
                                int dayCount = hourPart / 24;
                                hourPart %= 24;
                                vm.checked.set(Boolean.TRUE);
                                days = dayCount;
                            } else {
                                vm.checked.set(Boolean.FALSE);
                            }
                            // maxValue carries the days, or 0 when there was no split.
                            vm.maxValue.set(days);
                            vm.hours = hourPart;
                            vm.minutes = minutePart;
                            vm.seconds = secondPart;
                            // Setting these observable fields marks their dirty bits. The next
                            // pass then shows the result views and feeds the countdown.
                            vm.visible.set(Boolean.TRUE);
                            vm.minValue.set(vm.hours);
                            vm.endIndex.set(vm.minutes);
                            vm.startIndex.set(vm.seconds);
                            System.out.println(vm.totalSeconds + "sec\n" + hourPart + "hour " + minutePart + " min " + secondPart);
                        } catch (Exception e) {
                            Toast.makeText(callbackArg0.getContext(), "Please Enter valid input", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }
}
