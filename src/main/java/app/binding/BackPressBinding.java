/*
 * Declares the shell fields that subclasses fill from their slot arrays; the local field count is
 * passed straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base binding of the calculator shell: the container each screen inflates into and the ad below it.
 */
public abstract class BackPressBinding extends ViewDataBinding {
    public final AdView adView;
    public final FrameLayout container;

    public BackPressBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        // These are final fields set once here, so the views a subclass passes in stay fixed for
        // the life of the binding.
        this.adView = adView;
        this.container = container;
    }
}
