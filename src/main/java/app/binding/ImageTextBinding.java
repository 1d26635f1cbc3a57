/*
 * Binds a static layout with an image view and a justified text view. It has no variables and no
 * observable fields, so the binding only keeps view references and tracks one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.codesgood.views.JustifiedTextView;

import ixnora.devraj.gammaraycalc.R;

public class ImageTextBinding extends DisclaimerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor replaces the starting value of -1 with 1 before any pass.
     */
    public long dirtyFlags = -1L;

    static {
        // Indexes 1 and 2 become the ImageView and JustifiedTextView passed to the superclass.
        viewIds.put(R.id.imageView2, 1);
        viewIds.put(R.id.textView, 2);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 3 covers index 0, the root ConstraintLayout, plus the two mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no slots.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (JustifiedTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so it can be looked up from the root.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only one dirty bit is used: hasPendingBindings() reports pending work while it is set,
            // and executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
