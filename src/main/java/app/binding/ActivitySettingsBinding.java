/*
 * Wraps the settings layout, whose RecyclerView is both the root and slot 0, and passes that view
 * to the base class as recyclerView. Nothing is bound, so each pass only resets the pending bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.SettingsBinding;

import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of the settings layout, whose root is the RecyclerView; it has no variables or
 * observables to bind.
 */
public class ActivitySettingsBinding extends SettingsBinding {
    public long dirtyFlags = -1L;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no id map covers just the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // Removes the layout tag that mapBindings used to find the list.
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Stays pending until the first scheduled pass runs, which sets the flag back to 0.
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
        // Restores the same single pending bit and schedules another pass that changes nothing.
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
            dirtyFlags = 0L;
        }
    }
}
