/*
 * Binds one ChoiceDialogState to a card that shows its key and value, and opens a selection dialog
 * when the card's inner layout is tapped. setItem and changes to the observed value field set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views each bit covers. Bit 1 means the value field changed, bit 2
 * means a new item, and bit 4, set only by invalidateAll, means everything, including the click
 * listener.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickHandler
import app.ui.ChoiceClickListener
import app.ui.ChoiceDialogState
import com.google.android.material.card.MaterialCardView
import ixnora.devraj.gammaraycalc.BR
import ixnora.devraj.gammaraycalc.R

/**
 * mapBindings returns four views in index order: the card, the inner ConstraintLayout, then the
 * key and value TextViews handed to the superclass.
 */
class ChoiceCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SettingListBinding(bindingComponent, root, 1, bindings[2] as TextView, bindings[3] as TextView),
    ClickHandler.ClickCallback {

    /**
     * Starts with every bit set, but the init block at once resets it to 4 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback1: View.OnClickListener
    private val mRoot: ConstraintLayout = bindings[1] as ConstraintLayout
    init {


        this.mCallback1 = ClickHandler(this, 1)
        (bindings[0] as MaterialCardView).setTag(null)
        this.mRoot.setTag(null)
        this.keyText.setTag(null)
        this.valueText.setTag(null)
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        var key: String? = null
        var value: String? = null
        val item: ChoiceDialogState? = this.mItem
        // Any of the three bits means the value is read again, since a new item or a full rebind
        // may bring a different ObservableField.
        val cond: Boolean = (dirtyFlags and 7L) != 0L
        var valueField: ObservableField<String?>? = null
        if (cond) {
            if ((dirtyFlags and 6L) != 0L) {
                if (item != null) {
                    key = item.key
                }
            }
            if (item != null) {
                valueField = item.value as ObservableField<String?>?
            }
            // Moves observation under local id 0 to the current field, or drops it when the field
            // is null, so later set calls on that field reach onFieldChange.
            updateRegistration(0, valueField)
            if (valueField != null) {
                value = valueField.get()
            }
        }

        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags and 4L) != 0L) {
            this.mRoot.setOnClickListener(this.mCallback1)
        }

        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(this.keyText, key)
        }

        if (cond) {
            TextViewBindingAdapter.setText(this.valueText, value)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4

        }

        requestRebind()
    }

    override fun onClick(sourceId: Int, callbackArg: View) {
        val item = mItem ?: return

        // Items with this key get no dialog.
        if(item.key != "Weild Reinforcement"){
            val builder = AlertDialog.Builder(callbackArg.context)
            builder.setTitle("Select")

            val list = item.items as List<String>
            val array = list.toTypedArray()

            // The dialog lists item.items in order, and the tapped index goes to a
            // ChoiceClickListener built from the item.
            builder.setItems(array, ChoiceClickListener(item))

            builder.create().show()
        }


    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Only field id 0 marks the value dirty. Returning true asks the binding to rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                    }

                    return true
                } else {
                    return false
                }
            }
            else -> {
                return false
            }
        }
    }

    /**
     * True until executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }

            return false
        }
    }

    override fun setItem(ChoiceItem: ChoiceDialogState?) {
        this.mItem = ChoiceItem
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        this.notifyPropertyChanged(1)
        this.requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

}
