/*
 * Keeps the calculator views and a FilterViewModel in step both ways. The constructor maps the
 * layout into nine slots, hands the button, layouts and result text to CalcBindingBase, and sets
 * dirty bit 8 before asking for a rebind. executeBindings takes the pending bits, reads the model,
 * observes resultVisible and resultText as slots 0 and 1, and updates only the views whose masks
 * match. Typing flows back through the three InverseBindingListeners. A button press reaches
 * onClick through ClickHandler, and its writes to the two ObservableFields come back through
 * onFieldChange as bits 1 and 2.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

import app.ui.FilterViewModel;
import app.callback.ClickHandler;

/**
 * Binds the calculator layout to a FilterViewModel: three inputs written back into the model, a
 * button that computes the result, and a result text shown or hidden by resultVisible.
 */
public class GeoMatricBinding extends CalcBindingBase implements ClickHandler.ClickCallback {

	/**
	 * Maps layout ids to binding slots 6 to 8, which the constructor passes up as the focal, film
	 * and subject layouts.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * The pairing is fixed: focal input feeds focalSpot, subject input feeds sourceToObject, film
	 * input feeds sourceToFilm; onClick depends on it. Edits made while no model is set are
	 * dropped.
	 */
	public InverseBindingListener focalWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse binding of viewModel.focalSpot
			String value = TextViewBindingAdapter.getTextString(focalInput);
			// The field is read once into a local so the null check and the write use the same
			// model.
			final FilterViewModel model = viewModel;
			if (model != null) {
				model.focalSpot = value;
			}
		}
	};

	/**
	 * Feeds sourceToObject, the divisor in onClick.
	 */
	public InverseBindingListener sbjtWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse binding of viewModel.sourceToObject
			String value = TextViewBindingAdapter.getTextString(sbjtInput);
			final FilterViewModel model = viewModel;
			if (model != null) {
				model.sourceToObject = value;
			}
		}
	};

	/**
	 * Feeds sourceToFilm, a factor of the numerator in onClick.
	 */
	public InverseBindingListener filmWatcher = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse binding of viewModel.sourceToFilm
			String value = TextViewBindingAdapter.getTextString(filmInput);
			final FilterViewModel model = viewModel;
			if (model != null) {
				model.sourceToFilm = value;
			}
		}
	};

	public final TextInputEditText focalInput;

	public final TextInputEditText sbjtInput;

	public final TextInputEditText filmInput;

	/**
	 * One ClickHandler is built in the constructor, and executeBindings attaches it to calcButton
	 * whenever bit 8 is set.
	 */
	public final View.OnClickListener clickListener;

	// Bits of the bindings that still have to be applied
	public long dirtyFlags = -1L;

	static {
		// The static block fills the map at class load, before any constructor passes it to
		// mapBindings.
		viewIdMap.put(R.id.edtFocal, 6);
		viewIdMap.put(R.id.edtSrcToSbjt, 7);
		viewIdMap.put(R.id.edtSrcToFilm, 8);
	}

	public GeoMatricBinding(DataBindingComponent bindingComponent, View root) {
		// Nine slots: 0 is the ConstraintLayout, 1 to 3 the inputs, 4 the button, 5 the result
		// text, 6 to 8 the layouts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
	}

	/**
	 * The 2 given to super is the number of observed fields, matching the registration slots 0 and
	 * 1 used in executeBindings.
	 */
	private GeoMatricBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (AppCompatButton) bindings[4], (TextInputLayout) bindings[6],
				(TextInputLayout) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[5]
		);
		calcButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);

		/*
		  focalSpot Input Field
		 */
		focalInput = (TextInputEditText) bindings[1];
		focalInput.setTag(null);

		/*
		  sourceToObject Input Field
		 */
		sbjtInput = (TextInputEditText) bindings[2];
		sbjtInput.setTag(null);

		/*
		  sourceToFilm Input Field
		 */
		filmInput = (TextInputEditText) bindings[3];
		filmInput.setTag(null);
		resultText.setTag(null);
		// Storing this binding on the root under R.id.dataBinding lets code that holds only the
		// root view look the binding up.
		root.setTag(R.id.dataBinding, this);

		// This is the only listener here, so onClick never looks at callback id 1.
		clickListener = new ClickHandler(this, 1);
		synchronized (this) {
			// Bit 8 alone makes every section of executeBindings() run, because each of the masks
			// 12, 13 and 14 contains it.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	/**
	 * Computes focalSpot * sourceToFilm / sourceToObject and shows the result.
	 *
	 * @param index Callback Identifier
	 * @param view  {@link View} Sender
	 */
	@Override
	public final void onClick(int index, View view) {
		// A local copy, so the whole calculation uses one model even if setViewModel swaps it
		// meanwhile.
		final FilterViewModel model = viewModel;
		// If  View Model exists || ViewModel is attached
		if (model != null) {
			// Any empty field skips the calculation with no message. The three strings must not be
			// null, since equals on a null throws before the try.
			if (!(model.focalSpot.equals("") || model.sourceToObject.equals("") || model.sourceToFilm.equals(""))) {
				// Non-numeric text such as "abc" or a lone "." makes parseDouble throw; the catch
				// shows a toast and leaves the old result on screen.
				try {
					// Example: focalSpot 100, sourceToFilm 2, sourceToObject 50 gives 100 * 2 / 50 = 4.0,
					// shown as "4.0". sourceToObject 0 throws nothing: the result is Infinity, or NaN when
					// the numerator is also 0.
					double result = Double.parseDouble(model.focalSpot) * Double.parseDouble(model.sourceToFilm) / Double.parseDouble(model.sourceToObject);
					// These set calls notify slots 1 and 0, so onFieldChange marks bits 2 and 1
					// and the next pass updates the result text and its visibility.
					model.resultText.set(String.valueOf(result));
					model.resultVisible.set(Boolean.TRUE);
				} catch (Exception e) {
					Toast.makeText(view.getContext(), "Please Enter valid input", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Applies the pending bindings to the views.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Take and clear the pending bits under the lock, so a change flagged during this pass
		// asks for another.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once; with a null model every value below stays null or false, so the inputs and
		// the result are blanked and the result is hidden.
		final FilterViewModel viewModel = this.viewModel;
		String focalSpot = null, sourceToFilm = null,
				sourceToObject = null, resultTextValue = null;
		Boolean resultVisibleValue = null;

		boolean resultVisible = false;
		int resultVisibility = 0;

		// The masks mix source bits with bit 8: 13 = 8|4|1 for visibility, 12 = 8|4 for inputs, 14
		// = 8|4|2 for result text, and 15 covers all of them.
		if ((dirtyFlags & 15L) != 0L) {

			// Visibility of the result follows viewModel.resultVisible
			if ((dirtyFlags & 13L) != 0L) {
				ObservableField<Boolean> viewModelResultVisible = null;
				if (viewModel != null) {
					viewModelResultVisible = viewModel.resultVisible;
				}
				// Moves the observation in slot 0 to this field, or drops it when the field is
				// null, so later changes to it reach onFieldChange case 0.
				updateRegistration(0, viewModelResultVisible);

				if (viewModelResultVisible != null) {
					resultVisibleValue = viewModelResultVisible.get();
				}

				// safeUnbox maps a null Boolean to false, so a missing model or an unset value
				// hides the result.
				resultVisible = safeUnbox(resultVisibleValue);

				if ((dirtyFlags & 13L) != 0L) {
					if (resultVisible) {
						dirtyFlags |= 32L;
					} else {
						dirtyFlags |= 16L;
					}
				}

				// GONE rather than INVISIBLE, so the hidden result takes no space in the layout.
				resultVisibility = resultVisible ? View.VISIBLE : View.GONE;
			}

			// Input values
			if ((dirtyFlags & 12L) != 0L) {

				// If  View Model exists || ViewModel is attached
				final FilterViewModel model = viewModel;
				// The inputs are read as plain fields, not observed, so later model writes to them
				// mark nothing dirty.
				if (model != null) {
					focalSpot = model.focalSpot;
					sourceToFilm = model.sourceToFilm;
					sourceToObject = model.sourceToObject;
				}
			}

			// Result text
			if ((dirtyFlags & 14L) != 0L) {
				final ObservableField<String> viewModelResultText = (viewModel != null) ? viewModel.resultText : null;
				updateRegistration(1, viewModelResultText);

				if (viewModelResultText != null) {
					resultTextValue = viewModelResultText.get();
				}
			}
		}

		// Attach Callbacks
		if ((dirtyFlags & 8L) != 0L) {

			// Attach Callback
			this.calcButton.setOnClickListener(this.clickListener);

			// Listeners || Input Change Watcher
			TextViewBindingAdapter.setTextWatcher(focalInput, null, null,
					null, focalWatcher);
			TextViewBindingAdapter.setTextWatcher(sbjtInput, null, null,
					null, sbjtWatcher);
			TextViewBindingAdapter.setTextWatcher(filmInput, null, null,
					null, filmWatcher);
		}

		// Inputs are filled from the model only on a new model or a full bind. Keystrokes set no
		// bit, so the text under the cursor is not set again.
		if ((dirtyFlags & 12L) != 0L) {
			// Example: setViewModel sets bit 4, and 4 & 12 = 4, so the inputs are refilled; a
			// resultText change sets bit 2, and 2 & 12 = 0, so they are not.
			TextViewBindingAdapter.setText(focalInput, focalSpot);
			TextViewBindingAdapter.setText(sbjtInput, sourceToObject);
			TextViewBindingAdapter.setText(filmInput, sourceToFilm);
		}

		// Modify View visibility
		if ((dirtyFlags & 13L) != 0L) {
			this.resultText.setVisibility(resultVisibility);
		}

		// Setting Binding Text
		if ((dirtyFlags & 14L) != 0L) {
			TextViewBindingAdapter.setText(resultText, resultTextValue);
		}
	}

	/**
	 * @return True if bindings are pending else False
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Marks all bindings dirty and schedules a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 8 alone selects every section, so any bits it
			// overwrites are covered anyway.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	/**
	 * Marks the bindings of a changed observed field dirty.
	 *
	 * @param localFieldId Index of the observed field
	 * @param observable   Observed field
	 * @param fieldId      Id of the changed property
	 * @return Whether a rebind is needed
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		boolean checkField = false;
		switch (localFieldId) {
			// Slot 0 pairs with viewModel.resultVisible and slot 1 with viewModel.resultText, the
			// same indices used with them in executeBindings().
			case 0:
				// Only property id 0 counts as a change; any other id leaves the flags alone and
				// returns false.
				if (fieldId == BR._all) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
					}
					return true;
				}
				return checkField;
			case 1:
				if (fieldId == BR._all) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
					}
					return true;
				}
				return checkField;
			default:
				return false;
		}
	}

	/**
	 * Associate {@link FilterViewModel} && {@link androidx.databinding.ViewDataBinding}
	 *
	 * @param viewModel Associate ViewModel
	 */
	@Override
	public void setViewModel(FilterViewModel viewModel) {
		// The field is set before the flag and the rebind request, so the pass that bit 4 triggers
		// reads the new model.
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 4 re-reads inputs, visibility and result text in the next executeBindings(), since
			// 4 is in masks 12, 13 and 14.
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
}
