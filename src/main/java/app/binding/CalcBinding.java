/*
 * Binds a SummaryViewModel to an exposure-calculator screen made of five text inputs, two buttons,
 * unit labels, a result text and a countdown view. A change in any of the model's ObservableFields
 * reaches onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags, rereads only the model fields whose bits are set, and pushes
 * those values to the views. Typed text goes the other way, through five InverseBindingListeners,
 * into the model's plain String fields. onClick handles both buttons: one toggles the running
 * state and starts or stops MyService, and the other validates the inputs, computes an exposure
 * time and writes result fields whose notifications drive the next rebind.
 */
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
 * Implements ClickHandler.ClickCallback so that the two ClickHandler listeners built in the
 * constructor call back into onClick with source ids 1 and 2.
 */
public class CalcBinding extends CountdownBinding implements ClickHandler.ClickCallback {
    /**
     * ClickHandler with id 1, installed on primaryButton during a full rebind; onClick treats id 1
     * as the start/stop toggle.
     */
    public final View.OnClickListener toggleListener;
    /**
     * ClickHandler with id 2, installed on secondaryButton during a full rebind; onClick treats id
     * 2 as the calculate action.
     */
    public final View.OnClickListener calculateListener;
    /**
     * Installed on filmFactorInput only when the 0x800 bit is set, it copies the current text into
     * the model on every edit. The target is a plain String field, so no dirty bit is set and
     * executeBindings does not push the text back into the same input.
     */
    public InverseBindingListener filmFactorWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            // The pairing is fixed: filmFactorInput with filmFactor, correctionInput with extraHalfValueLayers,
            // thicknessInput with thickness, activityInput with activity, distanceInput with distance.
            // The text pushes in executeBindings use the same pairs, so change both together.
            textValue = TextViewBindingAdapter.getTextString(filmFactorInput);
            SummaryViewModel vm = model;
            // With no model attached the typed text is not stored anywhere, and a model set later
            // will not see it.
            if (vm != null) {
                vm.filmFactor = textValue;
            }
        }
    };
    /**
     * Copies correctionInput text into extraHalfValueLayers; an empty string stored here is turned
     * into "0.0" by the calculate branch.
     */
    public InverseBindingListener correctionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(correctionInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.extraHalfValueLayers = textValue;
            }
        }
    };
    /**
     * Copies thicknessInput text into thickness, which the calculate branch checks first for
     * emptiness.
     */
    public InverseBindingListener thicknessWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(thicknessInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.thickness = textValue;
            }
        }
    };
    /**
     * Copies activityInput text into activity, the second field checked for emptiness.
     */
    public InverseBindingListener activityWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(activityInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.activity = textValue;
            }
        }
    };
    /**
     * Copies distanceInput text into distance, the third field checked for emptiness.
     */
    public InverseBindingListener distanceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue;
            textValue = TextViewBindingAdapter.getTextString(distanceInput);
            SummaryViewModel vm = model;
            if (vm != null) {
                vm.distance = textValue;
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 stand for local field ids 0 to 9 (bit = 1 << id), 0x400 means the model
     * was replaced, and 0x800 means a full rebind. The starting value -1 has every bit set until
     * the constructor overwrites it with 0x800. Every lock in this class guards this field.
     */
    public long mDirtyFlags = -1L;
    /**
     * The five inputs are held here rather than in CountdownBinding; each one receives model text
     * on the 0xc00 mask and hands edits back through its matching watcher.
     */
    public final TextInputEditText filmFactorInput;
    public final TextInputEditText correctionInput;
    public final TextInputEditText thicknessInput;
    public final TextInputEditText activityInput;
    public final TextInputEditText distanceInput;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 13 to 22 are found by id;
     * the views read from slots 0 to 12 are found through their layout tags.
     */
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
        // 23 is the size of the bindings array, one past the highest slot (22) that the id map
        // uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private CalcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding tracks, matching local ids 0 to 9 in
        // onFieldChange. Each cast assumes the layout puts that view type at that slot, so a
        // mismatch throws ClassCastException here.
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
            // Clearing the tags removes the binding markers that mapBindings used to locate these
            // views.
            this.primaryButton.setTag(null);
            this.secondaryButton.setTag(null);
            ((NestedScrollView) bindings[0]).setTag(null);
            // Activity and distance sit at slots 8 and 9, while film factor, correction and
            // thickness sit at 10 to 12, so the slot order differs from the field order.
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
        // Tagging the root with this binding lets it be looked up later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values that onClick switches on, so they must stay in step
        // with its cases.
        toggleListener = new ClickHandler(this, 1);
        calculateListener = new ClickHandler(this, 2);
        // 0x800 appears in every mask in executeBindings, so the first pass installs the listeners
        // and pushes every value. It replaces the -1 start value.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing, which is enough because 0x800 alone makes every block of
        // executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, whether from a field change, setModel or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, so case n is
        // the field registered as n. Any other id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountdownSeconds((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeModelResultVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelShowDays((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelExposureTimeText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelRunning((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelThicknessUnitText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelCountdownDays((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeModelCountdownHours((ObservableField<Integer>) object, fieldId);
            case 8 :
                return onChangeModelCountdownMinutes((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeModelDistanceUnitText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all), which is what ObservableField.set sends, marks
     * the field's bit and returns true. Any other fieldId is ignored.
     */
    private boolean onChangeModelCountdownSeconds(ObservableField<Integer> ModelCountdownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelResultVisible(ObservableField<Boolean> ModelResultVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowDays(ObservableField<Boolean> ModelShowDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExposureTimeText(ObservableField<String> ModelExposureTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRunning(ObservableField<Boolean> ModelRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelThicknessUnitText(ObservableField<String> ModelThicknessUnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountdownDays(ObservableField<Integer> ModelCountdownDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountdownHours(ObservableField<Integer> ModelCountdownHours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountdownMinutes(ObservableField<Integer> ModelCountdownMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDistanceUnitText(ObservableField<String> ModelDistanceUnitText, int fieldId) {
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
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding under property id 1, then schedules the rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a field change during this pass sets
        // new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so a setModel during the pass takes effect through the 0x400 bit
        // on the next pass.
        SummaryViewModel vm = model;
        int resultVisibility;
        String exposureTimeTextValue;
        String distanceUnitTextValue;
        int intCountdownHours;
        String distanceText;
        String extraHalfValueLayersText;
        String thicknessText;
        String filmFactorText;
        int countdownVisibility;
        int intCountdownDays;
        String activityText;
        String thicknessUnitTextValue;
        String buttonText;
        int intCountdownSeconds;
        int intCountdownMinutes;
        boolean modelShowDaysBoolean;
        // Example: a change to countdownDays alone sets 0x40. Only 0xdc1 contains it, so just the
        // countdown values are recomputed and pushed.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xdc1 is countdownSeconds, countdownDays, countdownHours and countdownMinutes (0x1, 0x40, 0x80, 0x100) plus
            // the model and full-rebind bits. Any one of them rereads all four, because they go to
            // the countdown view in one call.
            if ((dirtyFlags & 0xdc1L) != 0L) {
                ObservableField<Integer> countdownSeconds;
                ObservableField<Integer> countdownDays;
                ObservableField<Integer> countdownHours;
                ObservableField<Integer> countdownMinutes;
                if (vm != null) {
                    countdownSeconds = vm.countdownSeconds;
                    countdownDays = vm.countdownDays;
                    countdownHours = vm.countdownHours;
                    countdownMinutes = vm.countdownMinutes;
                } else {
                    countdownSeconds = null;
                    countdownDays = null;
                    countdownMinutes = null;
                    countdownHours = null;
                }
                // Each registration ties the observable to the id that onFieldChange switches on.
                // Passing null when there is no model drops the old listener.
                updateRegistration(0, countdownSeconds);
                updateRegistration(6, countdownDays);
                updateRegistration(7, countdownHours);
                updateRegistration(8, countdownMinutes);
                Integer modelCountdownSecondsGet = countdownSeconds != null ? countdownSeconds.get() : null;
                Integer modelCountdownDaysGet = countdownDays != null ? countdownDays.get() : null;
                Integer modelCountdownHoursGet = countdownHours != null ? countdownHours.get() : null;
                Integer modelCountdownMinutesGet = countdownMinutes != null ? countdownMinutes.get() : null;
                // safeUnbox turns a null into 0, so with no model the countdown is set to all
                // zeros.
                intCountdownSeconds = ViewDataBinding.safeUnbox(modelCountdownSecondsGet);
                intCountdownDays = ViewDataBinding.safeUnbox(modelCountdownDaysGet);
                intCountdownHours = ViewDataBinding.safeUnbox(modelCountdownHoursGet);
                intCountdownMinutes = ViewDataBinding.safeUnbox(modelCountdownMinutesGet);
            } else {
                intCountdownSeconds = 0;
                intCountdownDays = 0;
                intCountdownHours = 0;
                intCountdownMinutes = 0;
            }
            // 0xc02 is the resultVisible bit plus the model and full-rebind bits.
            long resultVisibleFlags = dirtyFlags & 0xc02L;
            if (resultVisibleFlags != 0L) {
                ObservableField<Boolean> resultVisible;
                if (vm != null) {
                    resultVisible = vm.resultVisible;
                } else {
                    resultVisible = null;
                }
                updateRegistration(1, resultVisible);
                boolean modelResultVisibleBoolean = ViewDataBinding.safeUnbox(resultVisible != null ? resultVisible.get() : null);
                if (resultVisibleFlags != 0L) {
                    dirtyFlags |= modelResultVisibleBoolean ? 8192L : 4096L;
                }
                // This one value hides or shows both primaryButton and valueView3.
                if (!modelResultVisibleBoolean) {
                    resultVisibility = View.GONE;
                } else {
                    resultVisibility = View.VISIBLE;
                }
            } else {
                // This 0 is never applied, because the view push below runs only under the same
                // 0xc02 mask. The same holds for every default filled in when a mask misses.
                resultVisibility = 0;
            }
            // 0xc04 covers showDays; a null model or value gives false.
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<Boolean> showDays;
                if (vm != null) {
                    showDays = vm.showDays;
                } else {
                    showDays = null;
                }
                updateRegistration(2, showDays);
                modelShowDaysBoolean = ViewDataBinding.safeUnbox(showDays != null ? showDays.get() : null);
            } else {
                modelShowDaysBoolean = false;
            }
            // 0xc08 covers exposureTimeText, which the calculate branch writes with the unsplit
            // hour count.
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField<String> exposureTimeText;
                if (vm != null) {
                    exposureTimeText = vm.exposureTimeText;
                } else {
                    exposureTimeText = null;
                }
                updateRegistration(3, exposureTimeText);
                if (exposureTimeText != null) {
                    exposureTimeTextValue = exposureTimeText.get();
                } else {
                    exposureTimeTextValue = null;
                }
            } else {
                exposureTimeTextValue = null;
            }
            // The five input texts are pushed only on the model or full-rebind bits. When onClick
            // sets extraHalfValueLayers to "0.0", correctionInput keeps its old text until the
            // model is set again or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0L && vm != null) {
                distanceText = vm.distance;
                extraHalfValueLayersText = vm.extraHalfValueLayers;
                thicknessText = vm.thickness;
                filmFactorText = vm.filmFactor;
                activityText = vm.activity;
            } else {
                filmFactorText = null;
                activityText = null;
                distanceText = null;
                extraHalfValueLayersText = null;
                thicknessText = null;
            }
            // 0xc10 covers running, which the toggle branch of onClick flips.
            long runningFlags = dirtyFlags & 0xc10L;
            if (runningFlags != 0L) {
                ObservableField<Boolean> running;
                if (vm != null) {
                    running = vm.running;
                } else {
                    running = null;
                }
                updateRegistration(4, running);
                boolean modelRunningBoolean = ViewDataBinding.safeUnbox(running != null ? running.get() : null);
                if (runningFlags != 0L) {
                    long textFlags;
                    long visibilityFlags;
                    if (modelRunningBoolean) {
                        textFlags = dirtyFlags | 0x8000L;
                        visibilityFlags = 131072L;
                    } else {
                        textFlags = dirtyFlags | 0x4000L;
                        visibilityFlags = 65536L;
                    }
                    dirtyFlags = textFlags | visibilityFlags;
                }
                // While running, the primary button reads stop and the countdown is shown.
                // Otherwise it reads start and the countdown is gone.
                if (modelRunningBoolean) {
                    buttonText = primaryButton.getResources().getString(R.string.stop);
                } else {
                    buttonText = primaryButton.getResources().getString(R.string.start);
                }
                countdownVisibility = modelRunningBoolean ? View.VISIBLE : View.GONE;
            } else {
                buttonText = null;
                countdownVisibility = 0;
            }
            // 0xc20 covers thicknessUnitText, shown in two views further down.
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> thicknessUnitText;
                if (vm != null) {
                    thicknessUnitText = vm.thicknessUnitText;
                } else {
                    thicknessUnitText = null;
                }
                updateRegistration(5, thicknessUnitText);
                if (thicknessUnitText != null) {
                    thicknessUnitTextValue = thicknessUnitText.get();
                } else {
                    thicknessUnitTextValue = null;
                }
            } else {
                thicknessUnitTextValue = null;
            }
            // 0xe00 covers distanceUnitText (0x200) plus the model and full-rebind bits.
            if ((dirtyFlags & 0xe00L) != 0L) {
                ObservableField<String> distanceUnitText;
                if (vm != null) {
                    distanceUnitText = vm.distanceUnitText;
                } else {
                    distanceUnitText = null;
                }
                updateRegistration(9, distanceUnitText);
                if (distanceUnitText != null) {
                    distanceUnitTextValue = distanceUnitText.get();
                } else {
                    distanceUnitTextValue = null;
                }
            } else {
                distanceUnitTextValue = null;
            }
        } else {
            distanceUnitTextValue = null;
            buttonText = null;
            filmFactorText = null;
            thicknessUnitTextValue = null;
            activityText = null;
            modelShowDaysBoolean = false;
            exposureTimeTextValue = null;
            distanceText = null;
            countdownVisibility = 0;
            resultVisibility = 0;
            extraHalfValueLayersText = null;
            thicknessText = null;
            intCountdownMinutes = 0;
            intCountdownSeconds = 0;
            intCountdownDays = 0;
            intCountdownHours = 0;
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            this.primaryButton.setVisibility(resultVisibility);
            this.valueView3.setVisibility(resultVisibility);
        }
        // Listeners and watchers are installed only on a full rebind. A later setModel needs no
        // reinstall, because the watchers and onClick read the model field at the time they run.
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
        if ((dirtyFlags & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(this.filmFactorInput, filmFactorText);
            TextViewBindingAdapter.setText(this.correctionInput, extraHalfValueLayersText);
            TextViewBindingAdapter.setText(this.thicknessInput, thicknessText);
            TextViewBindingAdapter.setText(this.activityInput, activityText);
            TextViewBindingAdapter.setText(this.distanceInput, distanceText);
        }
        // labelView receives distanceUnitText.
        if ((dirtyFlags & 0xe00L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, distanceUnitTextValue);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView2, thicknessUnitTextValue);
            // valueView2 and titleView both show thicknessUnitText.
            TextViewBindingAdapter.setText(this.titleView, thicknessUnitTextValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView3, exposureTimeTextValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // Only toggles whether the countdown view shows a days part; the values come from
            // setTime below.
            this.countdownView.setShowDays(modelShowDaysBoolean);
        }
        if ((dirtyFlags & 0xdc1L) != 0L) {
            // Arguments go in the order countdownDays, countdownHours, countdownMinutes, countdownSeconds. The calculate
            // branch in onClick fills these with days, hours, minutes and seconds.
            this.countdownView.setTime(intCountdownDays, intCountdownHours, intCountdownMinutes, intCountdownSeconds);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 1: {
                SummaryViewModel vm = model;
                if (vm != null) {
                    // Both branches assign the intent before the shared startService call below.
                    Intent intent;
                    // Flips running and sends the matching start or stop action to MyService.
                    if (vm.running.get()) {
                        // Setting running triggers bit 0x10, so the next rebind shows the start
                        // text and hides the countdown.
                        Boolean running = Boolean.FALSE;
                        vm.running.set(running);
                        vm.countdownRunning.setValue(running);
                        intent = new Intent(callbackArg0.getContext(), MyService.class);
                        intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
                        intent.putExtra("title", "Exposure Time Cancelled");
                        // From API 26 the service is started through
                        // ContextCompat.startForegroundService and the method returns. On older
                        // versions both branches fall through to startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(callbackArg0.getContext(), intent);
                            // Returning here keeps the service from being started a second time by
                            // the startService call below.
                            return;
                        }
                    } else {
                        Boolean running = Boolean.TRUE;
                        vm.running.set(running);
                        vm.countdownRunning.setValue(running);
                        intent = new Intent(callbackArg0.getContext(), MyService.class);
                        // The timer extra is the last calculation's totalSeconds times 1000; for
                        // example, 750 s gives 750000. Without a calculation this session, it uses
                        // whatever totalSeconds already holds.
                        intent.putExtra("timer", vm.totalSeconds * 1000);
                        intent.putExtra("title", "Exposure Timer started");
                        intent.setAction("ACTION_START_FOREGROUND_SERVICE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ContextCompat.startForegroundService(callbackArg0.getContext(), intent);
                            return;
                        }
                    }
                    // Reached only below API 26, for either a start or a stop intent.
                    callbackArg0.getContext().startService(intent);
                }
                break;
            }
            case 2: {
                SummaryViewModel vm = model;
                if (vm != null) {
                    // index of the first empty input, or -1 when all required inputs are filled
                    boolean inputsFilled;
                    // Checked in the order thickness, activity, distance, filmFactor, and the first empty one
                    // sets index 0 to 3. extraHalfValueLayers is not required.
                    if (vm.thickness.length() == 0) {
                        // Only the first empty field is reported; a later empty field stays
                        // unreported until the earlier ones are filled.
                        vm.emptyFieldIndex.setValue(0);
                        inputsFilled = false;
                    } else if (vm.activity.length() == 0) {
                        vm.emptyFieldIndex.setValue(1);
                        inputsFilled = false;
                    } else if (vm.distance.length() == 0) {
                        vm.emptyFieldIndex.setValue(2);
                        inputsFilled = false;
                    } else if (vm.filmFactor.length() != 0) {
                        vm.emptyFieldIndex.setValue(-1);
                        inputsFilled = true;
                    } else {
                        vm.emptyFieldIndex.setValue(3);
                        inputsFilled = false;
                    }
                    if (inputsFilled) {
                        // A parse failure anywhere in this block, including extraHalfValueLayers
                        // inside the pow call, only shows the toast. Steps already done stay done:
                        // the count increment and the "0.0" substitution.
                        try {
                            // An empty extraHalfValueLayers counts as 0.0, and the model keeps that text
                            // afterwards.
                            if (vm.extraHalfValueLayers.equals("")) {
                                vm.extraHalfValueLayers = "0.0";
                            }
                            // The count rises before any parsing, so it counts every attempt with
                            // all required fields filled, including attempts that then fail to
                            // parse.
                            Prefs.putInt(Prefs.getInt("calculate_count") + 1, "calculate_count");
                            double thickness = Double.parseDouble(vm.thickness);
                            double activityValue = Double.parseDouble(vm.activity);
                            double distance = Double.parseDouble(vm.distance);
                            double filmFactorValue = Double.parseDouble(vm.filmFactor);
                            double halfValueLayer = 0.0;
                            // Source 0, or any value other than 1 and 2, keeps 0.48; source 1
                            // gives 0.203 and source 2 gives 1.32.
                            int source = Prefs.getInt("Source");
                            double sourceConstant = 0.48;
                            if (source != 0) {
                                if (source != 1) {
                                    if (source == 2) {
                                        sourceConstant = 1.32;
                                    }
                                } else {
                                    sourceConstant = 0.203;
                                }
                            }
                            // The key joins the Source and Material digits; for example, source 1
                            // with material 2 gives "12" and 0.8. An unlisted key leaves
                            // halfValueLayer at 0.0, so the layer count becomes Infinity (or NaN
                            // for thickness 0) with no exception, and the toast is not shown.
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
                            // Unit 1 multiplies thickness by 25.4, so 2 becomes 50.8. Unit 0 or
                            // any other value keeps it as entered.
                            int thicknessUnit = Prefs.getInt("Select Unit For Thickness");
                            if (thicknessUnit != 0) {
                                if (thicknessUnit == 1) {
                                    thickness *= 25.4;
                                }
                            } else {
                                thickness *= 1;
                            }
                            // Example: filmFactor 1, thickness 0, extraHalfValueLayers 0, distance 100 with unit
                            // 1, activity 10, source 0. Then attenuated is 1, numerator is 1 ×
                            // 10000 × 60 = 600000 and output is 4.8. So exposureMinutes = 600000 /
                            // 48000 = 12.5, which gives 750 s.
                            double layers = thickness / halfValueLayer;
                            // extraHalfValueLayers is added to the exponent. Each extra 1 doubles the
                            // result, as does each further halfValueLayer of thickness.
                            double attenuated = filmFactorValue * Math.pow(2.0, layers + Double.parseDouble(vm.extraHalfValueLayers));
                            double distanceSquared = Math.pow(distance, 2.0);
                            // The 60 and the later division give minutes. Distance is squared
                            // after the unit step, so unit 0 scales the result by 2.54² ≈ 6.45.
                            double numerator = attenuated * distanceSquared * 60;
                            double output = activityValue * sourceConstant;
                            // exposure time in minutes
                            double exposureMinutes = numerator / (output * Math.pow(100.0, 2.0));
                            Log.e("res1", String.valueOf(exposureMinutes));
                            // The cast truncates toward zero: 12.99 min is 779.4 s and becomes
                            // 779.
                            long totalSeconds = (long) (60 * exposureMinutes);
                            vm.totalSeconds = totalSeconds;
                            // Example: 3725 s gives secondPart 5, totalMinutes 62, minutePart 2
                            // and hourPart 1, so the text reads "1hour 2 min 5 sec".
                            int secondPart = (int) (totalSeconds % 60);
                            int totalMinutes = (int) (totalSeconds / 60);
                            int minutePart = totalMinutes % 60;
                            int hourPart = totalMinutes / 60;
                            // This text uses hourPart before the day split, so 50 h reads as 50
                            // hours here while the countdown shows 2 days and 2 hours.
                            vm.exposureTimeText.set(hourPart + "hour " + minutePart + " min " + secondPart + " sec");
                            Integer days = 0;
                            // The split happens only above 24 hours. 50 h gives 2 days and 2 h
                            // with showDays true, while exactly 24 h stays as 24 h with no days.
                            if (hourPart > 24) {
                                int dayCount = hourPart / 24;
                                hourPart %= 24;
                                vm.showDays.set(Boolean.TRUE);
                                days = dayCount;
                            } else {
                                vm.showDays.set(Boolean.FALSE);
                            }
                            // countdownDays carries the days, or 0 when there was no split.
                            vm.countdownDays.set(days);
                            // The plain fields hold the split values. Setting the observables that
                            // follow sets bits 0x80, 0x100, 0x1 and 0x2, so the next rebind calls
                            // setTime and shows primaryButton and valueView3.
                            vm.hours = hourPart;
                            vm.minutes = minutePart;
                            vm.seconds = secondPart;
                            vm.resultVisible.set(Boolean.TRUE);
                            vm.countdownHours.set(vm.hours);
                            vm.countdownMinutes.set(vm.minutes);
                            vm.countdownSeconds.set(vm.seconds);
                            System.out.println(vm.totalSeconds + "sec\n" + hourPart + "hour " + minutePart + " min " + secondPart);
                        } catch (Exception e) {
                            // Shown for any exception in the block, whether from parsing or from
                            // the preference reads.
                            Toast.makeText(callbackArg0.getContext(), "Please Enter valid input", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }
}
