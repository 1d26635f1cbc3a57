package app.ui;

import androidx.databinding.j_2;
import androidx.lifecycle.c0_2;

public final class FilterViewModel extends c0_2 {
    public String title;
    public String subtitle;
    public String hint;
    public j_2<String> items;
    public j_2<Boolean> selected;

    /**
     * Text fields start empty, never null; each instance gets its own items and selected holders.
     */
    public FilterViewModel() {
        this.title = "";
        this.subtitle = "";
        this.hint = "";
        this.items = new j_2<>();
        this.selected = new j_2<>();
    }
}
