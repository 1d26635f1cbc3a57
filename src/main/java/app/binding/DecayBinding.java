/*
 * Declares the decay screen's views and the view model field shared with its subclass. The
 * subclass passes in the views, assigns viewModel in setViewModel and reads it during its binding
 * pass.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.ReportViewModel;

/**
 * Base binding of the decay table screen.
 */
public abstract class DecayBinding extends ViewDataBinding {
    public final AutoCompleteTextView filledExposedDropdown;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerView;
    public final TextInputEditText tEdtEndDate;
    public final TextInputEditText tEdtFilledDate;
    /**
     * Null until setViewModel assigns it.
     */
    public ReportViewModel viewModel;

    /**
     * Views are stored in final fields exactly as the subclass passes them. The parameters are in
     * alphabetical order, not slot order.
     */
    public DecayBinding(Object bindingComponent, View root, int localFieldCount, AutoCompleteTextView filledExposedDropdown, TextInputEditText inputField, RecyclerView recyclerView, TextInputEditText tEdtEndDate, TextInputEditText tEdtFilledDate) {
        super(bindingComponent, root, localFieldCount);
        this.filledExposedDropdown = filledExposedDropdown;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.tEdtEndDate = tEdtEndDate;
        this.tEdtFilledDate = tEdtFilledDate;
    }

    /**
     * ActivityDecayBinding's version stores the model, sets its bit 4 and schedules a pass.
     */
    public abstract void setViewModel(ReportViewModel viewModel);
}
