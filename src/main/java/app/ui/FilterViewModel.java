package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class FilterViewModel extends ViewModel {
    public String focalSpot;
    public String sourceToObject;
    public String sourceToFilm;
    public ObservableField<String> resultText;
    public ObservableField<Boolean> resultVisible;

    /**
     * Text fields start empty, never null; each instance gets its own resultText and resultVisible
     * holders.
     */
    public FilterViewModel() {
        this.focalSpot = "";
        this.sourceToObject = "";
        this.sourceToFilm = "";
        this.resultText = new ObservableField<>();
        this.resultVisible = new ObservableField<>();
    }
}
