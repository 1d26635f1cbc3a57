/*
 * Binds the contact layout by collecting its root and five child views through mapBindings and
 * handing the children to AboutBindingBase. There is nothing to bind, so after construction its
 * only job is keeping one pending bit: set at construction and by invalidateAll, cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ixnora.devraj.gammaraycalc.R;

/**
 * Same contact layout binding as ContactBinding. Nothing is bound, so a pass only resets the
 * pending bit.
 */
public class ContactBindingV26 extends AboutBindingBase {

	/**
	 * Slots 1 to 5 come from these ids; slot 0 is the ConstraintLayout root, six slots in total.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	// Bits of the bindings that still have to be applied
	public long dirtyFlags = -1L;

	static {
		viewIdMap.put(R.id.tvMailto, 1);
		viewIdMap.put(R.id.imageView2, 2);
		viewIdMap.put(R.id.textView, 3);
		viewIdMap.put(R.id.tvThanks, 4);
		viewIdMap.put(R.id.tvName, 5);
	}

	public ContactBindingV26(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
	}

	private ContactBindingV26(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments are not in slot order: image 2, textView 3, tvMailto 1, tvName 5, tvThanks 4.
		super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5],
				(TextView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Stores this binding on the root, so the same view maps back to this instance.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// The single flag bit stays set, and hasPendingBindings() returns true, until
			// executeBindings() runs.
			dirtyFlags = 1L;
		}

		// Schedule the first binding pass
		requestRebind();
	}

	/**
	 * Nothing is bound; only clears the pending bits.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	/**
	 * @return True if bindings are pending else False
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts as pending, including the initial -1.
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
			// Sets the single bit rather than ORing it in, since it is the only bit there is.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * No observed fields, so nothing needs a rebind.
	 *
	 * @param localFieldId Index of the observed field
	 * @param observable   Observed field
	 * @param fieldId      Id of the changed property
	 * @return Always false
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}
}
