/*
 * Binds a card layout that holds a text input, its layout and a button. No variables or
 * observables are involved, so each pass just clears a single dirty bit after construction or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ixnora.devraj.gammaraycalc.R;

public class InputCardBinding extends BaseInputCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The constructor sets this to 1 before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        // Indexes 1 to 3 become the input layout, the edit text and the button, which the
        // constructor casts to those types.
        viewIds.put(R.id.edtWeildInput, 1);
        viewIds.put(R.id.edtWeild, 2);
        viewIds.put(R.id.button, 3);
    }

    public InputCardBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the 4-slot array is the root CardView, and the other slots come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private InputCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order button, edit text, layout, which is the
        // reverse of their array indexes.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no data-driven views, clearing the bit is the only work a pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
