/*
 * Connects the calculator shell layout to the inherited container and ad fields. Binding passes
 * carry no data, so the single dirty bit only records whether a pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of the calculator shell layout; it has no variables or observables to bind.
 */
public class ActivityBackPressBinding extends BackPressBinding {
    /**
     * Maps layout ids to binding slots: the container to 1 and the ad view to 2. Slot 0 is the
     * root LinearLayout, so mapBindings gets three slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.adView, 2);
    }

    public ActivityBackPressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ActivityBackPressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the ad view in slot 2 is passed before the
        // container in slot 1. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0, (AdView) bindings[2], (FrameLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view return this
        // instance instead of binding again.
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
