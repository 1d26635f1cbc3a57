/*
 * Declares the view references and the model variable for a countdown screen layout. It has two
 * buttons, four text input layouts, several text views and an EasyCountDownTextview. A subclass
 * supplies the views in a fixed argument order and implements setModel to attach a
 * SummaryViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

import app.ui.SummaryViewModel;

public abstract class CountdownBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextInputLayout edtActivity;
    public final TextInputLayout edtDistance;
    public final TextInputLayout edtFilmFactor;
    public final TextInputLayout edtThickness;
    public final TextView labelView;
    public final TextView tvSource;
    public final TextView valueView2;
    public final TextView valueView3;
    public final EasyCountDownTextview countdownView;
    public final TextView titleView;
    /**
     * Starts out null. Only a subclass's setModel can fill it.
     */
    public SummaryViewModel model;

    /**
     * cardView, edtWeFactor, tvActivityUnit, tvFilmFactorUnit and tvTimeInHour are accepted but
     * not stored. Each other parameter fills the field of the same name, so callers must pass the
     * views in exactly this positional order.
     */
    public CountdownBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, CardView cardView, TextInputLayout edtActivity, TextInputLayout edtDistance, TextInputLayout edtFilmFactor, TextInputLayout edtThickness, TextInputLayout edtWeFactor, TextView tvActivityUnit, TextView labelView, TextView tvFilmFactorUnit, TextView tvSource, TextView valueView2, TextView tvTimeInHour, TextView valueView3, EasyCountDownTextview countdownView, TextView titleView) {
        // The subclass passes the local field count, which is the number of observable slots it
        // registers.
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.edtActivity = edtActivity;
        this.edtDistance = edtDistance;
        this.edtFilmFactor = edtFilmFactor;
        this.edtThickness = edtThickness;
        this.labelView = labelView;
        this.tvSource = tvSource;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.countdownView = countdownView;
        this.titleView = titleView;
    }

    /**
     * Implementations decide how the model is stored and which views it drives.
     */
    public abstract void setModel(SummaryViewModel model);
}
