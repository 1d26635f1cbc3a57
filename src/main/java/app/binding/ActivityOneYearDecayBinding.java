/*
 * Keeps the one-year decay form and a ReportViewModel in step. Three watchers copy typed serial,
 * pencil and curie text into the view model, the observed startDate fills its input, and two click
 * listeners route to the date picker or to report generation. View model swaps, startDate changes
 * and full rebinds each set a bit and schedule a pass. executeBindings takes and clears the bits
 * under the lock and updates only the views those bits cover. Without a view model, typing stays
 * only in the views and clicks do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickHandler;
import app.ui.DispatchTask;
import app.ui.ReportViewModel;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

/**
 * Binds a ReportViewModel to the one-year decay layout: camera serial, pencil number and original
 * curie are written back into the view model as they are typed, the start date field shows
 * startDate and opens the date picker, and the primary button builds and shares the PDF. Bits of
 * dirtyFlags: 1 startDate changed, 2 a new view model, 4 a full rebind.
 */
public class ActivityOneYearDecayBinding extends ListBindingBase implements ClickHandler.ClickCallback {
    /**
     * Slots 6 to 18 come from these ids. Slots 1 to 5 are the tagged views this binding writes to,
     * and slot 0 is the root, nineteen slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final TextInputEditText serialInput;
    public final TextInputEditText pencilInput;
    public final TextInputEditText startDateInput;
    /**
     * Built with source id 1, which onClick treats as a date click.
     */
    public final View.OnClickListener dateClickListener;
    /**
     * Built with source id 2; onClick treats any id other than 1 as a request to generate the
     * report.
     */
    public final View.OnClickListener generateClickListener;
    /**
     * Copies the serial input into the view model on every text change, and does nothing while no
     * view model is set.
     */
    public InverseBindingListener serialWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(serialInput);
            ReportViewModel vm = viewModel;
            if (vm != null) {
                vm.setCameraSerial(textValue);
            }
        }
    };
    /**
     * Works like serialWatcher, but for the pencil number.
     */
    public InverseBindingListener pencilWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(pencilInput);
            ReportViewModel vm = viewModel;
            if (vm != null) {
                vm.setPencilNumber(textValue);
            }
        }
    };
    /**
     * Reads inputField, the curie input inherited from the base class, and stores its text as the
     * view model's base value.
     */
    public InverseBindingListener curieWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(inputField);
            ReportViewModel vm = viewModel;
            if (vm != null) {
                vm.setBaseValue(textValue);
            }
        }
    };
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.tilCamera, 6);
        viewIds.put(R.id.spnCamera, 7);
        viewIds.put(R.id.imgCamera, 8);
        viewIds.put(R.id.tvIcon, 9);
        viewIds.put(R.id.tilSource, 10);
        viewIds.put(R.id.spnSource, 11);
        viewIds.put(R.id.tilSerial, 12);
        viewIds.put(R.id.tilPencil, 13);
        viewIds.put(R.id.tilCurie, 14);
        viewIds.put(R.id.tilStartDate, 15);
        viewIds.put(R.id.btnDistance, 16);
        viewIds.put(R.id.btnSecondary, 17);
        viewIds.put(R.id.recyclerView, 18);
    }

    public ActivityOneYearDecayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
    }

    private ActivityOneYearDecayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: startDate under local id 0.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[16]
                , (Button) bindings[17]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[18]
                , (AutoCompleteTextView) bindings[7]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[12]
                , (AutoCompleteTextView) bindings[11]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[15]
                , (TextView) bindings[9]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The serial, pencil and start date inputs are declared in this class, so they are taken
        // straight from slots 1, 2 and 4.
        serialInput = (TextInputEditText) bindings[1];
        serialInput.setTag(null);
        pencilInput = (TextInputEditText) bindings[2];
        pencilInput.setTag(null);
        inputField.setTag(null);
        startDateInput = (TextInputEditText) bindings[4];
        startDateInput.setTag(null);
        primaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        dateClickListener = new ClickHandler(this, 1);
        generateClickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // 4 is the full-rebind bit, which by itself satisfies masks 7, 6 and 4. The first pass
            // therefore installs the listeners and watchers and applies every value.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 re-reads the typed values and startDate from the new view model and moves the
            // startDate registration onto it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ReportViewModel vm = viewModel;
        if (vm != null) {
            // Id 1 comes only from dateClickListener; any other id, which here can only be 2,
            // generates the report.
            if (sourceId == 1) {
                vm.showDatePicker(view);
            } else {
                // Validating, calculating and writing the PDF take a while, so they run off the
                // main thread; DispatchTask posts its results back.
                new Thread(new DispatchTask(vm, view)).start();
            }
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
            // The bits are overwritten rather than ORed in, because bit 4 already covers
            // everything bits 1 and 2 would trigger.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the startDate field, is ever registered, so it alone can set bit 1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReportViewModel vm = viewModel;
        String startDateValue = null;
        String cameraSerialText = null;
        String pencilNumberText = null;
        String baseValueText = null;
        // Mask 7 covers all three bits, so startDate is re-registered and re-read on its own
        // change, on a new view model or on a full rebind. With flags 1, masks 6 and 4 below fail,
        // so only the start date input is touched.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<String> startDate = vm != null ? vm.startDate : null;
            // Registering null when there is no view model drops the observer left over from a
            // previous one.
            updateRegistration(0, startDate);
            if (startDate != null) {
                startDateValue = startDate.get();
            }
        }
        // The three typed values are plain strings: they reach the inputs only with a new view
        // model or a full rebind, so typing is never pushed back into its own input.
        if ((dirtyFlags & 6L) != 0L && vm != null) {
            cameraSerialText = vm.getCameraSerial();
            pencilNumberText = vm.getPencilNumber();
            baseValueText = vm.getBaseValue();
        }
        if ((dirtyFlags & 4L) != 0L) {
            startDateInput.setOnClickListener(dateClickListener);
            primaryButton.setOnClickListener(generateClickListener);
            // Watchers are installed only on a full rebind. The adapter removes any watcher it
            // installed before, so repeated invalidateAll calls do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(serialInput, null, null, null, serialWatcher);
            TextViewBindingAdapter.setTextWatcher(pencilInput, null, null, null, pencilWatcher);
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, curieWatcher);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // setText changes only text that differs. When it does, the watcher installed above
            // fires and writes the same value back to the view model.
            TextViewBindingAdapter.setText(serialInput, cameraSerialText);
            TextViewBindingAdapter.setText(pencilInput, pencilNumberText);
            TextViewBindingAdapter.setText(inputField, baseValueText);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // The start date input has no watcher, so showing a picked date writes nothing back.
            TextViewBindingAdapter.setText(startDateInput, startDateValue);
        }
    }
}
