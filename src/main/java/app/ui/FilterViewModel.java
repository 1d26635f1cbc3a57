package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public final class FilterViewModel extends ViewModel {
    public String title;
    public String subtitle;
    public String hint;
    public ObservableField<String> items;
    public ObservableField<Boolean> selected;

    /**
     * Text fields start empty, never null; each instance gets its own items and selected holders.
     */
    public FilterViewModel() {
        this.title = "";
        this.subtitle = "";
        this.hint = "";
        this.items = new ObservableField<>();
        this.selected = new ObservableField<>();
    }
}
