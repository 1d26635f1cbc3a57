package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ReportViewModel;

/**
 * Base binding of the list layout.
 */
public abstract class ListBindingBase extends ViewDataBinding {

	/**
	 * The constructor takes primaryButton, distanceButton, secondaryButton in that order; a
	 * subclass passing them swapped would bind the wrong buttons.
	 */
	public final Button primaryButton;

	public final Button secondaryButton;

	public final ImageView iconView;

	public final RecyclerView recyclerView;

	public final AutoCompleteTextView firstDropdown;

	public final AutoCompleteTextView secondDropdown;

	public final TextInputEditText inputField;

	/**
	 * Public and not final; null until assigned, so readers must test for null.
	 */
	public ReportViewModel viewModel;

	/**
	 * Seven views are kept as fields. The six TextInputLayout arguments, distanceButton and tvIcon
	 * are accepted but not stored.
	 */
	public ListBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout exposureLayout,
							  Button primaryButton, Button distanceButton, Button secondaryButton,
							  ImageView iconView, RecyclerView recyclerView, AutoCompleteTextView firstDropdown,
							  TextInputLayout nameLayout, TextInputLayout capacityLayout,
							  AutoCompleteTextView secondDropdown, TextInputEditText inputField,
							  TextInputLayout stchLayout, TextInputLayout stcoLayout, TextInputLayout hoiLayout, TextView tvIcon) {
		super(bindingComponent, root, localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.iconView = iconView;
		this.recyclerView = recyclerView;
		this.firstDropdown = firstDropdown;
		this.secondDropdown = secondDropdown;
		this.inputField = inputField;
	}

	/**
	 * Modifies the {@link ReportViewModel} attached with the {@link androidx.databinding.ViewDataBinding}
	 *
	 * @param viewModel Associate ViewModel with this Binding Class
	 */
	public abstract void setViewModel(ReportViewModel viewModel);
}
