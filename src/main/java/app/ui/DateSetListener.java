/*
 * Applies a date picked in a dialog to a Calendar the caller supplies and formats it as MM/dd/yy
 * in the US locale. The result goes into the report's start or end date, depending on which text
 * field opened the picker. The view model is then asked to recompute its decay data. For any other
 * view the calendar still changes, but the model is left alone.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;

import ixnora.devraj.gammaraycalc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final ReportViewModel viewModel;
    public final View view;

    public DateSetListener(Calendar calendar, ReportViewModel reportViewModel, View view) {
        this.calendar = calendar;
        this.viewModel = reportViewModel;
        this.view = view;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The calendar is changed in place, so whoever passed it in also sees the picked date
        // afterwards.
        Calendar calendar = this.calendar;
        ReportViewModel reportViewModel = this.viewModel;
        View view = this.view;
        Intrinsics.checkNotNullParameter(reportViewModel, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view1");
        // The month stays zero-based, as the picker supplies it.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        ObservableField<String> dateField;
        SimpleDateFormat simpleDateFormat;
        // Example: the picker's month 2 is kept as Calendar month 2, and the MM pattern prints it
        // as 03.
        if (view.getId() == R.id.tEdtFilledDate) {
            dateField = reportViewModel.startDate;
            Intrinsics.checkNotNullParameter(calendar, "fromFormat");
            Intrinsics.checkNotNullParameter("MM/dd/yy", "toFormat");
            simpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        } else {
            // Any other view returns here, after the calendar has already been set.
            if (view.getId() != R.id.tEdtEndDate) {
                return;
            }
            dateField = reportViewModel.endDate;
            Intrinsics.checkNotNullParameter(calendar, "fromFormat");
            Intrinsics.checkNotNullParameter("MM/dd/yy", "toFormat");
            simpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        }
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(fromFormat.getTime())");
        dateField.set(format);
        // Runs only after the field holds the new text, so the recompute sees the new date.
        reportViewModel.updateDecayData();
    }
}
