/*
 * Holds the inputs, unit labels, exposure-time text and countdown display state for a summary
 * screen. The text inputs are plain strings, so writing them notifies nothing. Labels, countdown
 * parts and flags are ObservableFields for binding. emptyFieldIndex and countdownRunning are
 * LiveData that lifecycle-aware observers can watch.
 */
package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SummaryViewModel extends ViewModel {
    /**
     * Has no value until something sets or posts it, so observers receive nothing before then.
     */
    public MutableLiveData<Integer> emptyFieldIndex;
    public String thickness;
    public String activity;
    public String distance;
    public String filmFactor;
    public String extraHalfValueLayers;
    public ObservableField<String> sourceText;
    public ObservableField<String> thicknessUnitText;
    public ObservableField<String> distanceUnitText;
    public ObservableField<Integer> countdownHours;
    public ObservableField<Integer> countdownDays;
    public ObservableField<Integer> countdownSeconds;
    public ObservableField<Integer> countdownMinutes;
    public ObservableField<String> exposureTimeText;
    public ObservableField<Boolean> running;
    public ObservableField<Boolean> resultVisible;
    public ObservableField<Boolean> showDays;
    public MutableLiveData<Boolean> countdownRunning;
    /**
     * These plain counters sit beside the observable countdown fields. Changing them updates no
     * binding unless the matching ObservableField is also set.
     */
    public int hours;
    public int minutes;
    public int seconds;
    public long totalSeconds;

    /**
     * hours, minutes, seconds and totalSeconds are not set here, so they start at Java's
     * default of 0.
     */
    public SummaryViewModel() {
        this.emptyFieldIndex = new MutableLiveData<>();
        this.thickness = "";
        this.activity = "";
        this.distance = "";
        this.filmFactor = "";
        // Unlike the other text fields, extraHalfValueLayers starts as "0.0" rather than empty.
        this.extraHalfValueLayers = "0.0";
        // Each observable holder starts with null inside. Anything bound to the Integer or Boolean
        // ones sees null, not 0 or false, until a value is set.
        this.sourceText = new ObservableField<>();
        this.thicknessUnitText = new ObservableField<>();
        this.distanceUnitText = new ObservableField<>();
        this.countdownHours = new ObservableField<>();
        this.countdownDays = new ObservableField<>();
        this.countdownSeconds = new ObservableField<>();
        this.countdownMinutes = new ObservableField<>();
        this.exposureTimeText = new ObservableField<>();
        this.running = new ObservableField<>();
        this.resultVisible = new ObservableField<>();
        this.showDays = new ObservableField<>();
        this.countdownRunning = new MutableLiveData<>();
    }
}
