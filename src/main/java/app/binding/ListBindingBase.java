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
 * Base binding of the one-year decay layout.
 */
public abstract class ListBindingBase extends ViewDataBinding {

	/**
	 * The constructor takes primaryButton, btnDistance, btnSecondary in that order; a
	 * subclass passing them swapped would bind the wrong buttons.
	 */
	public final Button primaryButton;

	public final Button btnSecondary;

	public final ImageView imgCamera;

	public final RecyclerView recyclerView;

	public final AutoCompleteTextView spnCamera;

	public final AutoCompleteTextView spnSource;

	public final TextInputEditText inputField;

	/**
	 * Public and not final; null until assigned, so readers must test for null.
	 */
	public ReportViewModel viewModel;

	/**
	 * Seven views are kept as fields. The six TextInputLayout arguments, btnDistance and tvIcon
	 * are accepted but not stored.
	 */
	public ListBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout tilCamera,
							  Button primaryButton, Button btnDistance, Button btnSecondary,
							  ImageView imgCamera, RecyclerView recyclerView, AutoCompleteTextView spnCamera,
							  TextInputLayout tilSource, TextInputLayout tilSerial,
							  AutoCompleteTextView spnSource, TextInputEditText inputField,
							  TextInputLayout tilPencil, TextInputLayout tilCurie, TextInputLayout tilStartDate, TextView tvIcon) {
		super(bindingComponent, root, localFieldCount);
		this.primaryButton = primaryButton;
		this.btnSecondary = btnSecondary;
		this.imgCamera = imgCamera;
		this.recyclerView = recyclerView;
		this.spnCamera = spnCamera;
		this.spnSource = spnSource;
		this.inputField = inputField;
	}

	/**
	 * Modifies the {@link ReportViewModel} attached with the {@link androidx.databinding.ViewDataBinding}
	 *
	 * @param viewModel Associate ViewModel with this Binding Class
	 */
	public abstract void setViewModel(ReportViewModel viewModel);
}
