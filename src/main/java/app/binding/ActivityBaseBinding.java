/*
 * Wraps the home shell layout, exposing the settings button, the container and the ad as final
 * fields read from the slots mapBindings fills. The binding pass only clears its one pending bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of the home shell layout: a settings button, the container the home screen inflates into
 * and the ad below it. It has no variables or observables to bind.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    /**
     * These ids map to slots 1 to 3. Slot 0 is the root LinearLayout, hence the four slots passed
     * to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView imgSetting;
    public final FrameLayout container;
    public final AdView adView;
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.imgSetting, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.adView, 3);
    }

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ActivityBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to match
        // and returns false.
        super(bindingComponent, root, 0);
        imgSetting = (ImageView) bindings[1];
        container = (FrameLayout) bindings[2];
        adView = (AdView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting at 1 marks a pass as pending, so hasPendingBindings reports true until the
        // scheduled executeBindings resets the flag to 0.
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
