/*
 * Abstract data-binding base for the calculator layout. It keeps the calculate button and the
 * result text as public fields and leaves attaching a FilterViewModel to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.FilterViewModel;

/**
 * Base binding of the calculator layout.
 */
public abstract class CalcBindingBase extends ViewDataBinding {
	public final AppCompatButton calcButton;

	public final TextView resultText;

	/**
	 * Not assigned in this class.
	 */
	public FilterViewModel viewModel;

	/**
	 * The three TextInputLayout arguments are accepted but not stored; only the button and the
	 * result text are kept.
	 */
	public CalcBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton calcButton, TextInputLayout focalLayout, TextInputLayout filmLayout, TextInputLayout sbjtLayout, TextView resultText) {
		super(bindingComponent, root, localFieldCount);
		this.calcButton = calcButton;
		this.resultText = resultText;
	}

	/**
	 * @param viewModel Associate ViewModel with this Binding Class
	 */
	public abstract void setViewModel(FilterViewModel viewModel);
}
