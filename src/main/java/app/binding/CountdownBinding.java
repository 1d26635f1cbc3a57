package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import app.ui.SummaryViewModel;

/**
 * Base binding for a summary screen with a countdown view. The subclass supplies setModel.
 */
public abstract class CountdownBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextInputLayout inputLayout;
    public final TextInputLayout inputLayoutSecond;
    public final TextInputLayout inputLayoutThird;
    public final TextInputLayout inputLayoutFourth;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView valueView2;
    public final TextView valueView3;
    public final EasyCountDownTextview countdownView;
    public final TextView titleView;
    public SummaryViewModel model;

    /**
     * cardView, t3, tv0, tv2 and tv5 are accepted but not stored. The fields are filled from
     * layout1, layout2, t1, t2 and then tv1, tv3, tv4, tv6, so callers must pass the views in
     * exactly this positional order.
     */
    public CountdownBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton b1, AppCompatButton b2, CardView cardView, TextInputLayout layout1, TextInputLayout layout2, TextInputLayout t1, TextInputLayout t2, TextInputLayout t3, TextView tv0, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, EasyCountDownTextview etv, TextView header) {
        super(bindingComponent, root, localFieldCount);

        primaryButton = b1;
        secondaryButton = b2;
        inputLayout = layout1;
        this.inputLayoutSecond = layout2;
        this.inputLayoutThird = t1;
        this.inputLayoutFourth = t2;
        labelView = tv1;
        valueView = tv3;
        this.valueView2 = tv4;
        this.valueView3 = tv6;
        countdownView = etv;
        titleView = header;
    }

    public abstract void setModel(SummaryViewModel model);
}
