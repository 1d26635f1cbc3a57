/*
 * Holds the button, the text input and the input's layout for the weld reinforcement dialog, all
 * set once in the constructor from the views a subclass passes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding of the weld reinforcement dialog: one text input and its button, no variables.
 */
public abstract class BaseInputCardBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final TextInputEditText edtWeild;
    public final TextInputLayout edtWeildInput;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and the three views are stored as final
     * fields that are never replaced.
     */
    public BaseInputCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, TextInputEditText edtWeild, TextInputLayout edtWeildInput) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.edtWeild = edtWeild;
        this.edtWeildInput = edtWeildInput;
    }
}
