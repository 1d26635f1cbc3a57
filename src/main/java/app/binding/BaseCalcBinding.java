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
     * Only calculateButton and resultView are kept as fields. The input layouts and the other text
     * views are accepted but not stored.
     */
    public BaseCalcBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton calculateButton, TextInputLayout edtDis1, TextInputLayout edtDis2, TextInputLayout edtDis3, TextView textView2, TextView textView3, TextView textView4, TextView resultView) {
        super(bindingComponent, root, localFieldCount);

        button = calculateButton;
        this.resultView = resultView;
    }

    public abstract void setModel(FormViewModel model);
}
