/*
 * Holds a preference key and two untyped slots, value and items, for a choice dialog. Which
 * constructor ran decides what the slots hold.
 */
package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogState extends ViewModel {
    public String key;
    public Object value;
    public Object items;

    /**
     * This is the shape ChoiceClickListener needs: it casts value to ObservableField and items to
     * List.
     */
    public ChoiceDialogState(String key, ObservableField field, List list) {
        this.key = key;
        this.value = field;
        this.items = list;
    }

    /**
     * All three arguments must be non-null, or the check throws. value and items then hold
     * Strings, not the field and list the other constructor stores.
     */
    public ChoiceDialogState(String sno, String date, String curie) {
        super();
        Intrinsics.checkNotNullParameter(sno, "sno");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(curie, "curie");
        this.key = sno;
        this.value = date;
        this.items = curie;
    }
}
