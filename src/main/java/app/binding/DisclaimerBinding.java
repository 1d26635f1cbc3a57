/*
 * Abstract base binding for the disclaimer layout: it keeps the image view and the justified text
 * view as public final fields, set once by the constructor after the superclass records the root
 * and the observed-field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.codesgood.views.JustifiedTextView;

/**
 * Base binding of the disclaimer layout: a picture and a justified text, no variables.
 */
public abstract class DisclaimerBinding extends ViewDataBinding {
    public final ImageView imageView2;
    public final JustifiedTextView textView;

    public DisclaimerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView2, JustifiedTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView2 = imageView2;
        this.textView = textView;
    }
}
