/*
 * Abstract binding base exposing the settings RecyclerView as a final field; the layout manager
 * and adapter are set by whoever uses the binding.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the settings page: the list of settings rows.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
