/*
 * Abstract data-binding base that ContactBinding extends, passing it the views mapped from its
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBindingBase extends ViewDataBinding {
	/**
	 * The five view arguments are not stored; only the first three reach ViewDataBinding.
	 */
	public AboutBindingBase(Object bindingComponent, View root, int localFieldCount,
			ImageView imageView, TextView textView, TextView tvMailto, TextView tvName, TextView tvThanks) {
		super(bindingComponent, root, localFieldCount);
	}
}
