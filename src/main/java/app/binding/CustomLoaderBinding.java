/*
 * Wraps the loader dialog layout, whose ProgressBar is both the root and the only slot. Nothing is
 * bound, so each pass simply clears the pending bit.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of the loader dialog layout, whose root is the ProgressBar; it has no variables or
 * observables to bind.
 */
public class CustomLoaderBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    public CustomLoaderBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map and a count of 1, mapBindings returns just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CustomLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar is not stored in any field; it is only cleared of its tag below.
        super(bindingComponent, root, 0);
        ((ProgressBar) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled pass finds work pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; zeroing the flag is the pass's only effect.
            dirtyFlags = 0L;
        }
    }
}
