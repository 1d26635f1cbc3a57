/*
 * Abstract binding base that only exposes the layout's WebView, set once by the constructor;
 * loading content into it is left to callers.
 */
package binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the pipe schedule / R-factor page: one WebView.
 */
public abstract class PipeScheduleBinding extends ViewDataBinding {
    public final WebView webView;

    public PipeScheduleBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
