/*
 * Abstract base binding for one settings row: it keeps the key and value text views as final
 * fields and leaves setItem abstract, so each concrete binding decides how a ChoiceDialogState
 * reaches them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ChoiceDialogState;

/**
 * Base binding of a settings row: the key and the chosen value of one ChoiceDialogState.
 */
public abstract class SettingListBinding extends ViewDataBinding {
    public final TextView keyText;
    public final TextView valueText;
    /**
     * The row's state; set through setItem.
     */
    public ChoiceDialogState mItem;

    public SettingListBinding(Object bindingComponent, View root, int localFieldCount, TextView keyText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public abstract void setItem(ChoiceDialogState item);
}
