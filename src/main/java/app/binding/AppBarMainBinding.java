/*
 * Wraps the app bar layout, exposing the toolbar found by its id in slot 1, while the AppBarLayout
 * root takes slot 0. No values are bound, so the dirty bit only records a pending pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of the app bar layout: an AppBarLayout holding the toolbar. It has no variables or
 * observables to bind.
 */
public class AppBarMainBinding extends ViewDataBinding {
    /**
     * Holds only the toolbar id; the root is found by its layout tag, not by an id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final Toolbar toolbar;
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.toolbar, 1);
    }

    public AppBarMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private AppBarMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        ((AppBarLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
            // Any pending state is replaced by the one bit, since there is nothing finer to track.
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
