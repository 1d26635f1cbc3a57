/*
 * Binds a three-field distance form to a FormViewModel and runs the calculation when its button is
 * clicked. Each text watcher copies its field's text into one of the model's string fields.
 * onClick parses those strings, computes a distance and writes it to the model's resultText and
 * resultVisible observables, and it sets showInterstitial. Those two observables are registered in
 * executeBindings, so a change reaches onFieldChange, sets a dirty bit and leads to a rebind that
 * updates resultView. Every method reads or writes dirtyFlags under synchronized(this), then calls
 * requestRebind, and executeBindings consumes the bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

import java.util.Arrays;

import app.ui.FormViewModel;
import app.callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public class CalcFormBinding extends BaseCalcBinding implements ClickHandler.ClickCallback {
    /**
     * Maps layout ids to their indexes in the array that mapBindings returns. The constructor
     * reads indexes 6 to 11 from these entries, and indexes 0 to 5 are not in this map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final android.view.View.OnClickListener clickListener;
    public final TextInputEditText dis1Input;
    public final TextInputEditText dis2Input;
    public final TextInputEditText dis3Input;
    /**
     * Two-way binding writes each edit in dis1Input back to model.knownDoseRate. If no model is
     * set, the edit is not stored. The other two listeners do the same for knownDistance and
     * wantedDoseRate.
     */
    public InverseBindingListener dis1InputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String knownDoseRateValue = TextViewBindingAdapter.getTextString(dis1Input);
            FormViewModel formModel = model;
            if ((formModel != null ? true : false)) {
                Intrinsics.checkNotNullParameter(knownDoseRateValue, "<set-?>");
                formModel.knownDoseRate = knownDoseRateValue;
            }
        }
    };
    public InverseBindingListener dis2InputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String knownDistanceValue = TextViewBindingAdapter.getTextString(dis2Input);
            FormViewModel formModel = model;
            if ((formModel != null ? true : false)) {
                Intrinsics.checkNotNullParameter(knownDistanceValue, "<set-?>");
                formModel.knownDistance = knownDistanceValue;
            }
        }
    };
    public InverseBindingListener dis3InputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wantedDoseRateValue = TextViewBindingAdapter.getTextString(dis3Input);
            FormViewModel formModel = model;
            if ((formModel != null ? true : false)) {
                Intrinsics.checkNotNullParameter(wantedDoseRateValue, "<set-?>");
                formModel.wantedDoseRate = wantedDoseRateValue;
            }
        }
    };
    /**
     * Dirty bits are 1 for resultVisible changed, 2 for resultText changed, 4 for model replaced
     * and 8 for listeners not yet attached. The constructor overwrites the starting value of -1
     * before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.edtDis1, 6);
        viewIds.put(R.id.edtDis2, 7);
        viewIds.put(R.id.edtDis3, 8);
        viewIds.put(R.id.textView2, 9);
        viewIds.put(R.id.textView3, 10);
        viewIds.put(R.id.textView4, 11);
    }

    public CalcFormBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers indexes 0 to 11, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private CalcFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the registrations in executeBindings(): slot 0 is
        // resultVisible and slot 1 is resultText.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[4], (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[5]);
        // Each view that mapBindings has read gets its tag cleared.
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        dis1Input = (TextInputEditText) bindings[1];
        dis1Input.setTag(null);
        dis2Input = (TextInputEditText) bindings[2];
        dis2Input.setTag(null);
        dis3Input = (TextInputEditText) bindings[3];
        dis3Input.setTag(null);
        resultView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the root.
        root.setTag(R.id.dataBinding, this);
        // onClick never reads its sourceId argument, so this id does not change what a click does.
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 8 is part of every mask executeBindings() checks (8, 12, 13 and 14). The first
            // pass therefore attaches listeners and binds every model-driven view, even when the
            // model is null.
            dirtyFlags = 8L;
        }
        // Schedules executeBindings to run the first pass with bit 8.
        requestRebind();
    }

    @Override
    public void setModel(FormViewModel Model) {
        model = Model;
        synchronized (this) {
            // Bit 4 re-reads all model values and re-registers resultVisible and resultText, but it
            // does not reattach the listeners.
            dirtyFlags |= 4L;
        }
        // Notifies property id 1 on this binding before the rebind is requested.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the model field once, so the whole calculation uses one model object.
        FormViewModel model = this.model;
        // If no model is set, a click does nothing.
        if ((model != null ? true : false)) {
            Intrinsics.checkNotNullParameter(view, "view");

            try {
                // The result is sqrt(knownDoseRate * knownDistance² / wantedDoseRate). For
                // example, knownDoseRate 10, knownDistance 2 and wantedDoseRate 5 give sqrt(8) ≈
                // 2.83. Empty or non-numeric text throws and shows the toast. A zero wantedDoseRate
                // gives Infinity or NaN without throwing.
                double result = Math.sqrt(Double.parseDouble(model.knownDoseRate) * Math.pow(Double.parseDouble(model.knownDistance), 2) / Double.parseDouble(model.wantedDoseRate));
                ObservableField resultText = model.resultText;
                // Rounds to two decimal places, so 2.828 becomes "2.83".
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{result}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                // With the example inputs the text becomes "The Distance is :- 2.83 Feet".
                resultText.set("The Distance is :- " + format + " Feet");
                model.showInterstitial.setValue(true);
                // resultVisible is set after the text. Through the slot 0 registration it sets bit
                // 1, and the next pass shows resultView.
                model.resultVisible.set(true);
            } catch (Exception e) {
                Toast.makeText(view.getContext(), "Please Enter valid input", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the bits and clearing them in one locked step means a change that arrives
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormViewModel model = this.model;
        String knownDistanceValue = null;
        String wantedDoseRateValue = null;
        String knownDoseRateValue = null;
        String resultTextValue = null;

        int resultVisibility = 0;
        // 15 is the union of bits 1, 2, 4 and 8, so any pending bit enters this block.
        if (((15 & dirtyFlags) != 0)) {
            // 13 combines bits 1, 4 and 8. A resultText change alone does not re-read visibility.
            if (((13 & dirtyFlags) != 0)) {
                ObservableField resultVisibleField;
                if ((model != null)) {
                    resultVisibleField = model.resultVisible;
                } else {
                    resultVisibleField = null;
                }
                // Each pass moves slot 0's observer to the current model's resultVisible object.
                updateRegistration(0, resultVisibleField);
                boolean resultVisibleVal = ViewDataBinding.safeUnbox(resultVisibleField != null ? (Boolean) resultVisibleField.get() : null);
                if (((13 & dirtyFlags) != 0)) {
                    if (resultVisibleVal) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // The result view is visible while resultVisible is true and gone otherwise. A null
                // resultVisible object or value unboxes to false, which hides the result.
                resultVisibility = (resultVisibleVal) ? View.VISIBLE : View.GONE;
            }
            // 12 combines bits 4 and 8. A change to the result observables never re-reads the
            // input strings, so the text the user has typed is not overwritten after a
            // calculation.
            if ((12 & dirtyFlags) != 0) {
                if (model != null) {
                    knownDistanceValue = model.knownDistance;
                    wantedDoseRateValue = model.wantedDoseRate;
                    knownDoseRateValue = model.knownDoseRate;
                }
            }
            // 14 combines bits 2, 4 and 8. A visibility change alone does not re-read resultText.
            if ((14 & dirtyFlags) != 0) {
                ObservableField resultTextField;
                if ((model != null)) {
                    resultTextField = model.resultText;
                } else {
                    resultTextField = null;
                }
                // Slot 1 follows the current model's resultText, in the same way slot 0 follows
                // resultVisible.
                updateRegistration(1, resultTextField);
                resultTextValue = resultTextField != null ? (String) resultTextField.get() : null;
            }
        }

        // Listeners are attached only on the first pass or after invalidateAll(), not on every
        // model change.
        if ((8 & dirtyFlags) != 0) {
            button.setOnClickListener(this.clickListener);
            // Only the last argument, the text-attribute-changed listener, is set. It forwards
            // each edit to the matching inverse listener.
            TextViewBindingAdapter.setTextWatcher(dis1Input, null, null, null, this.dis1InputListener);
            TextViewBindingAdapter.setTextWatcher(dis2Input, null, null, null, this.dis2InputListener);
            TextViewBindingAdapter.setTextWatcher(dis3Input, null, null, null, this.dis3InputListener);
        }
        if ((12 & dirtyFlags) != 0) {
            // With a null model all three values stay null.
            TextViewBindingAdapter.setText(dis1Input, knownDoseRateValue);
            TextViewBindingAdapter.setText(dis2Input, knownDistanceValue);
            TextViewBindingAdapter.setText(dis3Input, wantedDoseRateValue);
        }
        if ((13 & dirtyFlags) != 0) {
            resultView.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(resultView, resultTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including one set during a pass, counts as pending work.
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full pass, because every mask in executeBindings
            // includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is resultVisible and 1 is
        // resultText.
        switch (localFieldId) {
            case 0:
                return onChangeModelResultVisible((ObservableField) object, fieldId);
            case 1:
                return onChangeModelResultText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelResultVisible(ObservableField ModelResultVisible, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set on resultVisible sets bit 1.
        // Returning true asks the binding to rebind.
        if ((fieldId == BR._all)) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelResultText(ObservableField ModelResultText, int fieldId) {
        // Same rule for resultText, using bit 2.
        if ((fieldId == BR._all)) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }
}
