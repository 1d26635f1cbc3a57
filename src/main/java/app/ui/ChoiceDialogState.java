package app.ui;

import androidx.databinding.j_2;
import androidx.lifecycle.c0_2;

import java.util.List;

import core.Checks;

/**
 * Holds a preference key, the field that receives the choice, and the list of choices, for
 * ChoiceClickListener.
 */
public final class ChoiceDialogState extends c0_2 {
    public String key;
    public Object value;
    public Object items;

    /**
     * This is the shape ChoiceClickListener needs: it casts value to j_2 and items to List.
     */
    public ChoiceDialogState(String key, j_2 field, List list) {
        this.key = key;
        this.value = field;
        this.items = list;
    }

    public ChoiceDialogState(String sno, String date, String curie) {
        super();
        Checks.checkParameter(sno, "sno");
        Checks.checkParameter(date, "date");
        Checks.checkParameter(curie, "curie");
        this.key = sno;
        this.value = date;
        this.items = curie;
    }
}
