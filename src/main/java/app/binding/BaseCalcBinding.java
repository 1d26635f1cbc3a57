package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.FormViewModel;

public abstract class BaseCalcBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final TextView resultView;
    public FormViewModel model;

    /**
     * Only b1 and textView2 are kept as fields. The input layouts and the other text views are
     * accepted but not stored.
     */
    public BaseCalcBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton b1, TextInputLayout f1, TextInputLayout f2, TextInputLayout f3, TextView tv1, TextView tv2, TextView tv3, TextView textView2) {
        super(bindingComponent, root, localFieldCount);

        button = b1;
        this.resultView = textView2;
    }

    public abstract void setModel(FormViewModel model);
}
