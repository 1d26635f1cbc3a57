/*
 * Fills one decay table row from a ChoiceDialogState: setState stores the state, sets a dirty bit
 * and schedules a pass, and executeBindings copies three of its fields into the row's text views.
 * The header views are only exposed for the adapter and are never written here. Nothing is
 * observed, so later changes to the state's fields appear only after another setState or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ChoiceDialogState;

import ixnora.devraj.gammaraycalc.BR;
import ixnora.devraj.gammaraycalc.R;

/**
 * Binding of one decay table row: the column headers (shown by the adapter on the first row only)
 * and the row's days, date and current curie, which the adapter passes as the key, value and items
 * of a ChoiceDialogState.
 */
public class DecayRowListBinding extends ViewDataBinding {
    /**
     * Header ids map to slots 4 to 6. Slots 1 to 3 are the tagged row text views and slot 0 is the
     * root, seven slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView headerText;
    public final TextView headerFirst;
    public final TextView headerSecond;
    public final TextView snoText;
    public final TextView dateText;
    public final TextView curieText;
    public ChoiceDialogState state;
    /**
     * Bits: 1 means a new state, 2 means a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.headerText, 4);
        viewIds.put(R.id.headerFirst, 5);
        viewIds.put(R.id.headerSecond, 6);
    }

    public DecayRowListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DecayRowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Headers are found by id, so they have no binding tag to clear, unlike the three row
        // views below.
        headerText = (TextView) bindings[4];
        headerFirst = (TextView) bindings[5];
        headerSecond = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        snoText = (TextView) bindings[1];
        snoText.setTag(null);
        dateText = (TextView) bindings[2];
        dateText.setTag(null);
        curieText = (TextView) bindings[3];
        curieText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 is the full-rebind bit, and mask 3 in executeBindings accepts it. The first pass
            // therefore writes the row even before setState, using nulls.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setState(ChoiceDialogState state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChoiceDialogState state = this.state;
        String sno = null;
        String date = null;
        String curie = null;
        // Mask 3 accepts either bit. With a null state the three strings stay null, so the row's
        // texts are cleared. value and items must hold Strings, or these casts throw
        // ClassCastException.
        if ((dirtyFlags & 3L) != 0L && state != null) {
            sno = state.key;
            date = (String) state.value;
            curie = (String) state.items;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // setText skips a view whose text is unchanged, so rebinding an identical row leaves
            // its views untouched.
            TextViewBindingAdapter.setText(snoText, sno);
            TextViewBindingAdapter.setText(dateText, date);
            TextViewBindingAdapter.setText(curieText, curie);
        }
    }
}
