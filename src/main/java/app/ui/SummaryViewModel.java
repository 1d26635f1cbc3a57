package app.ui;

import androidx.databinding.j_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;

public final class SummaryViewModel extends c0_2 {
    public t_2<Integer> progress;
    public String title;
    public String subtitle;
    public String note;
    public String footer;
    public String totalValue;
    public j_2<String> rateText;
    public j_2<String> unitText;
    public j_2<String> nameText;
    public j_2<Integer> minValue;
    public j_2<Integer> maxValue;
    public j_2<Integer> startIndex;
    public j_2<Integer> endIndex;
    public j_2<String> amountText;
    public j_2<Boolean> enabled;
    public j_2<Boolean> visible;
    public j_2<Boolean> checked;
    public t_2<Boolean> toast;
    public int sortMode;
    public int pageIndex;
    public int selectedIndex;
    public long timestamp;

    /**
     * sortMode, pageIndex, selectedIndex and timestamp are not set here, so they start at Java's
     * default of 0.
     */
    public SummaryViewModel() {
        this.progress = new t_2<>();
        this.title = "";
        this.subtitle = "";
        this.note = "";
        this.footer = "";
        // Unlike the other text fields, totalValue starts as "0.0" rather than empty.
        this.totalValue = "0.0";
        this.rateText = new j_2<>();
        this.unitText = new j_2<>();
        this.nameText = new j_2<>();
        this.minValue = new j_2<>();
        this.maxValue = new j_2<>();
        this.startIndex = new j_2<>();
        this.endIndex = new j_2<>();
        this.amountText = new j_2<>();
        this.enabled = new j_2<>();
        this.visible = new j_2<>();
        this.checked = new j_2<>();
        this.toast = new t_2<>();
    }
}
