package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SummaryViewModel extends ViewModel {
    public MutableLiveData<Integer> emptyFieldIndex;
    public String title;
    public String subtitle;
    public String note;
    public String footer;
    public String totalValue;
    public ObservableField<String> rateText;
    public ObservableField<String> unitText;
    public ObservableField<String> nameText;
    public ObservableField<Integer> minValue;
    public ObservableField<Integer> maxValue;
    public ObservableField<Integer> startIndex;
    public ObservableField<Integer> endIndex;
    public ObservableField<String> amountText;
    public ObservableField<Boolean> enabled;
    public ObservableField<Boolean> visible;
    public ObservableField<Boolean> checked;
    public MutableLiveData<Boolean> toast;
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
        this.title = "";
        this.subtitle = "";
        this.note = "";
        this.footer = "";
        // Unlike the other text fields, totalValue starts as "0.0" rather than empty.
        this.totalValue = "0.0";
        this.rateText = new ObservableField<>();
        this.unitText = new ObservableField<>();
        this.nameText = new ObservableField<>();
        this.minValue = new ObservableField<>();
        this.maxValue = new ObservableField<>();
        this.startIndex = new ObservableField<>();
        this.endIndex = new ObservableField<>();
        this.amountText = new ObservableField<>();
        this.enabled = new ObservableField<>();
        this.visible = new ObservableField<>();
        this.checked = new ObservableField<>();
        this.toast = new MutableLiveData<>();
    }
}
