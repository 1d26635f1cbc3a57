/*
 * Keeps the decay table inputs and a ReportViewModel in step: typed curie text flows into the view
 * model through a watcher, and the two observed date fields flow into their inputs. Setters and
 * field changes set bits in dirtyFlags and schedule a pass. executeBindings takes and clears those
 * bits under the lock, then refreshes only the views whose bits are set. With no view model, typed
 * text is dropped and the inputs receive null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.callback.ClickHandler;
import app.ui.ReportViewModel;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

/**
 * Binds a ReportViewModel to the decay table layout: the original curie is written back into
 * baseValue as it is typed, the two date fields show startDate and endDate and open the date
 * picker when clicked. Bits of dirtyFlags: 1 startDate changed, 2 endDate changed, 4 a new view
 * model, 8 a full rebind.
 */
public class ActivityDecayBinding extends DecayBinding implements ClickHandler.ClickCallback {
    /**
     * Only the dropdown (4) and the list (5) are found by id. Slots 1 to 3 are the tagged curie,
     * start date and end date inputs, and slot 0 is the root, six slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * A single listener shared by both date fields, built with this binding as its callback and
     * with source id 1.
     */
    public final View.OnClickListener dateClickListener;
    /**
     * Runs in onTextChanged, so baseValue is up to date before the screen's own watcher recomputes
     * the table in afterTextChanged.
     */
    public InverseBindingListener inputFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputField);
            ReportViewModel vm = viewModel;
            // Text typed before a view model is set is not stored anywhere; it stays only in the
            // view.
            if (vm != null) {
                vm.setBaseValue(textValue);
            }
        }
    };
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.filledExposedDropdown, 4);
        viewIds.put(R.id.recyclerView, 5);
    }

    public ActivityDecayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ActivityDecayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: startDate under local id 0, endDate under 1.
        super(bindingComponent, root, 2, (AutoCompleteTextView) bindings[4], (TextInputEditText) bindings[1], (RecyclerView) bindings[5], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the layout tags that mapBindings matched frees these views' tags.
        inputField.setTag(null);
        tEdtFilledDate.setTag(null);
        tEdtEndDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dateClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // 8 is the full-rebind bit, so the first pass installs the listeners and the watcher
            // and reads every value.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both dates and the base value from the new view
            // model, and moves the observer registrations onto its fields.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Both date fields open the same picker; it tells them apart by the clicked view's id.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        ReportViewModel vm = viewModel;
        if (vm != null) {
            vm.showDatePicker(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Like the constructor, this sets only bit 8. That one bit satisfies every mask in
            // executeBindings, so all values and listeners are applied again.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is startDate (bit 1) and 1 is endDate (bit 2), as registered in
        // executeBindings.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReportViewModel vm = viewModel;
        String startDateValue = null;
        String endDateValue = null;
        String baseValueText = null;
        // 0xd is bits 1, 4 and 8. For example, flags 2 from an endDate change give 2 & 0xd = 0, so
        // startDate is neither re-registered nor re-read. Meanwhile 2 & 0xe = 2 refreshes only the
        // end date, and 2 & 0xc = 0 leaves the curie input alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField<String> startDate = vm != null ? vm.startDate : null;
            // updateRegistration replaces any earlier observer under id 0, so a replaced view
            // model stops driving this field; registering null simply removes the observer.
            updateRegistration(0, startDate);
            if (startDate != null) {
                startDateValue = startDate.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ObservableField<String> endDate = vm != null ? vm.endDate : null;
            updateRegistration(1, endDate);
            if (endDate != null) {
                endDateValue = endDate.get();
            }
        }
        // baseValue is a plain string: it reaches the input only with a new view model or a full
        // rebind, so typing is never pushed back into its own input.
        if ((dirtyFlags & 0xcL) != 0L && vm != null) {
            baseValueText = vm.getBaseValue();
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            tEdtFilledDate.setOnClickListener(dateClickListener);
            tEdtEndDate.setOnClickListener(dateClickListener);
            // The watcher is installed before setText below, so when setText changes the input,
            // the watcher runs and copies the same value into baseValue.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inputFieldWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(inputField, baseValueText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(tEdtFilledDate, startDateValue);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(tEdtEndDate, endDateValue);
        }
    }
}
