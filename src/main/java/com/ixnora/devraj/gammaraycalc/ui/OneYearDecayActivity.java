/*
 * Sets up the one-year decay screen: it inflates its layout into the frame supplied by
 * BackPressActivity, obtains a ReportViewModel and seeds it with today's date, the first camera
 * type and source index "0". Two AutoCompleteTextViews act as dropdowns over the resource arrays
 * img_exp and decay_source, and their click listeners receive this activity. A RecyclerView shows
 * chart rows through a DecayAdapter, refreshed by a ChartRowsObserver. The validationStep and
 * generating values are observed with this activity as owner. Every field is re-read and
 * null-checked before use, and a null throws UninitializedPropertyAccessException naming the
 * field.
 */
package com.ixnora.devraj.gammaraycalc.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DecayAdapter;
import app.dispatch.CameraItemClickListener;
import listener.ChartRowsObserver;
import app.dispatch.DecayItemClickListener;
import app.dispatch.ObserverAdapter;
import app.dispatch.TaskDispatcher;
import app.binding.ListBindingBase;
import app.ui.ReportViewModel;
import app.util.AdLoadCallback;

import ixnora.devraj.gammaraycalc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.model.ChartRow;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/*
One year decay calculator: a camera type and a decay source are picked from dropdowns and the results are listed in a RecyclerView.
*/
public final class OneYearDecayActivity extends BackPressActivity {
    /**
     * Assigned once in onCreate. Every later read is checked, and a null throws with the message
     * "binding".
     */
    public ListBindingBase binding;
    /**
     * Read through getCameraSpinner(), which throws if onCreate has not yet assigned it.
     */
    public AutoCompleteTextView cameraSpinner;
    public ArrayAdapter<String> cameraTypeAdapter;
    /**
     * Filled from R.array.img_exp in onCreate. Index 0 supplies both the view model's default
     * model and the dropdown's initial text, so an empty array makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> cameraTypes = new ArrayList<>();
    /**
     * Passed with the storage permission request, so the permission result callback can tell which
     * request it belongs to.
     */
    public int storagePermissionRequestCode = 101;

    /**
     * Starts empty in onCreate and is handed to DecayAdapter. A null at that point is reported as
     * "list".
     */
    public ArrayList<ChartRow> items;
    public boolean cobaltTypesShown;
    public ReportViewModel viewModel;
    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is true, so the screen is added inside the base class's frame layout
        // instead of replacing the whole content view.
        ListBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_one_year_decay, getFrameLayout(), true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…           true\n        )");
        this.binding = binding;

        // ViewModelProvider scoped to this activity returns the same ReportViewModel across
        // configuration changes, so its state outlives a rotation.
        ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…cayViewModel::class.java)");
        this.viewModel = viewModel;

        // The interstitial ad loads asynchronously, and AdLoadCallback handles the outcome.
        // Nothing in onCreate waits for it.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdLoadCallback());

        setTitle(getResources().getString(R.string.one_year_decay));
        final ListBindingBase listBinding = this.binding;
        if (listBinding != null) {
            ReportViewModel reportViewModel = this.viewModel;
            if (reportViewModel != null) {
                listBinding.setViewModel(reportViewModel);
                ReportViewModel reportViewModel2 = this.viewModel;
                if (reportViewModel2 != null) {
                    ObservableField<String> startDateField = reportViewModel2.startDate;
                    Calendar calendarInstance = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendarInstance, "getInstance()");
                    // Locale.US keeps the MM/dd/yy output in ASCII digits and a fixed pattern
                    // whatever the device locale is. The result is two-digit month, day and year
                    // joined by slashes.
                    String formattedDate = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendarInstance.getTime());
                    Intrinsics.checkNotNullExpressionValue(formattedDate, "sdf.format(fromFormat.getTime())");
                    startDateField.set(formattedDate);
                    String[] stringArray = getResources().getStringArray(R.array.img_exp);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.img_exp)");
                    // Appends every entry of the resource array in order. The list is created
                    // fresh with each activity instance, so entries are not duplicated.
                    CollectionsKt.addAll(this.cameraTypes, stringArray);
                    ReportViewModel reportViewModel3 = this.viewModel;
                    if (reportViewModel3 != null) {
                        String str = this.cameraTypes.get(0);
                        Intrinsics.checkNotNullExpressionValue(str, "cameraTypeArray[0]");
                        // The view model's default model matches the text the camera dropdown is
                        // given below, so both agree before the user picks anything.
                        reportViewModel3.model = str;
                        ReportViewModel reportViewModel4 = this.viewModel;
                        if (reportViewModel4 != null) {
                            // cameraType holds a drawable resource id, not a label string.
                            reportViewModel4.cameraType.set(R.drawable.delta_180);
                            ListBindingBase listBinding2 = this.binding;
                            if (listBinding2 != null) {
                                AutoCompleteTextView autoCompleteTextView = listBinding2.spnCamera;
                                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "binding.spnCamera");
                                this.cameraSpinner = autoCompleteTextView;
                                getCameraSpinner();
                                this.cameraTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.tvItem, this.cameraTypes);
                                getCameraSpinner().setAdapter(getCameraTypeAdapter());
                                // Setting text on an AutoCompleteTextView filters its adapter to
                                // entries matching that text. The filter(null) that follows resets
                                // the filter so the dropdown offers every camera type again.
                                getCameraSpinner().setText(this.cameraTypes.get(0));
                                getCameraTypeAdapter().getFilter().filter(null);
                                getCameraSpinner().setOnItemClickListener(new CameraItemClickListener(this));
                                String[] stringArray2 = getResources().getStringArray(R.array.decay_source);
                                Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.decay_source)");
                                ListBindingBase listBinding3 = this.binding;
                                if (listBinding3 != null) {
                                    AutoCompleteTextView autoCompleteTextView2 = listBinding3.spnSource;
                                    Intrinsics.checkNotNullExpressionValue(autoCompleteTextView2, "binding.spnSource");
                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.tvItem, stringArray2);
                                    autoCompleteTextView2.setAdapter(arrayAdapter2);
                                    ReportViewModel reportViewModel5 = this.viewModel;
                                    if (reportViewModel5 != null) {
                                        // The source is stored as the string index "0", in step
                                        // with the first decay_source entry shown next.
                                        reportViewModel5.setTypeIndex("0");
                                        autoCompleteTextView2.setText(stringArray2[0]);
                                        // Same reset as for the camera dropdown: it clears the
                                        // filtering caused by setText so all sources are listed.
                                        arrayAdapter2.getFilter().filter(null);
                                        autoCompleteTextView2.setOnItemClickListener(new DecayItemClickListener(this));
                                        // Must exist before DecayAdapter is built, because the
                                        // adapter is constructed over this list.
                                        this.items = new ArrayList<>();
                                        ListBindingBase listBinding4 = this.binding;
                                        if (listBinding4 != null) {
                                            // Vertical and not reversed, so rows appear top to
                                            // bottom in list order.
                                            listBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                            ArrayList<ChartRow> arrayList2 = this.items;
                                            if (arrayList2 != null) {
                                                DecayAdapter decayAdapter = new DecayAdapter(arrayList2);
                                                ListBindingBase listBinding5 = this.binding;
                                                if (listBinding5 != null) {
                                                    listBinding5.recyclerView.setAdapter(decayAdapter);
                                                    ReportViewModel reportViewModel6 = this.viewModel;
                                                    if (reportViewModel6 != null) {
                                                        // The observer gets the adapter, so chart rows
                                                        // produced by the view model reach the RecyclerView.
                                                        reportViewModel6.chartRows.observe(this, new ChartRowsObserver(this, decayAdapter));
                                                        // Compares the permission status with
                                                        // PERMISSION_GRANTED. Any other value, including a
                                                        // denial, leads to a request.
                                                        boolean permissionGranted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                                                        // Ask for storage access when it has not been granted yet
                                                        if (!permissionGranted) {
                                                            // shouldShowRequestPermissionRationale is an
                                                            // Activity method only from API 23 (M), hence the
                                                            // version guard.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                                shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                                                            }
                                                            // The request is asynchronous: onCreate carries on
                                                            // registering observers, and the answer arrives
                                                            // later with storagePermissionRequestCode.
                                                            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.storagePermissionRequestCode);
                                                        }
                                                        ReportViewModel reportViewModel7 = this.viewModel;
                                                        if (reportViewModel7 != null) {
                                                            // ObserverAdapter receives this activity and reacts
                                                            // to changes in validationStep.
                                                            reportViewModel7.validationStep.observe(this, new ObserverAdapter(this));
                                                            ReportViewModel reportViewModel8 = this.viewModel;
                                                            if (reportViewModel8 != null) {
                                                                // TaskDispatcher receives this activity and is
                                                                // notified whenever generating changes.
                                                                reportViewModel8.generating.observe(this, new TaskDispatcher(this));
                                                                // This return is the only normal exit. Each throw
                                                                // after it pairs with one null check above,
                                                                // innermost first.
                                                                return;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("list");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the dropdown assigned in onCreate. Calling it earlier throws
     * UninitializedPropertyAccessException naming "cameraSpinner".
     */
    public final AutoCompleteTextView getCameraSpinner() {
        AutoCompleteTextView autoCompleteTextView = this.cameraSpinner;
        if (autoCompleteTextView != null) {
            return autoCompleteTextView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraSpinner");
        throw null;
    }

    /**
     * Returns the camera adapter built in onCreate. Before that it throws
     * UninitializedPropertyAccessException naming "cameraTypeAdapter".
     */
    public final ArrayAdapter<String> getCameraTypeAdapter() {
        ArrayAdapter<String> arrayAdapter = this.cameraTypeAdapter;
        if (arrayAdapter != null) {
            return arrayAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraTypeAdapter");
        throw null;
    }
}
