/*
 * Binds a list of ChartRow items into a RecyclerView, one decay_row_list row per item.
 * onCreateViewHolder inflates a binding and wraps it in a DecayViewHolder. onBindViewHolder reads
 * the item at the position, shows the header views only on the first row, and sets a
 * ChoiceDialogState built from the item's days, date and currentCi. The most recently inflated
 * binding is also kept in a shared field that getBindings reads.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;

import app.binding.DecayRowListBinding;

import app.ui.ChoiceDialogState;

import app.model.ChartRow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one row per ChartRow; the caller's list is kept by reference, so changes to it show after
 * a notify call.
 */
public final class DecayAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the binding from the latest onCreateViewHolder call; getBindings throws if it is
     * read before any row has been created.
     */
    public DecayRowListBinding bindings;
    public final ArrayList<ChartRow> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        DecayRowListBinding decayRowListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.decay_row_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(decayRowListBinding, "inflate(layoutInflater, …_row_list, parent, false)");
        Intrinsics.checkNotNullParameter(decayRowListBinding, "<set-?>");
        bindings = decayRowListBinding;
        return new DecayViewHolder(getBindings());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Kotlin's Intrinsics checks throw on a null item, so the list must not hold null entries.
        ChartRow item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list.get(position)");
        Intrinsics.checkNotNullParameter(item, "decayitem");
        // The header views are only shown on the first row
        DecayRowListBinding rowBinding = ((DecayViewHolder)holder).binding;
        // Both branches set visibility so a rebound holder never keeps the header state of an
        // earlier position; with three items, position 0 shows the header and positions 1 and 2
        // hide it.
        if (holder.getBindingAdapterPosition()==0){
            rowBinding.headerText.setVisibility(View.VISIBLE);
            rowBinding.headerFirst.setVisibility(View.VISIBLE);
            rowBinding.headerSecond.setVisibility(View.VISIBLE);
        }else {
            rowBinding.headerText.setVisibility(View.GONE);
            rowBinding.headerFirst.setVisibility(View.GONE);
            rowBinding.headerSecond.setVisibility(View.GONE);
        }
        ((DecayViewHolder)holder).binding.setState(new ChoiceDialogState(
                item.days,
                item.date,
                item.currentCi)
        );
    }

    public DecayAdapter(ArrayList<ChartRow> list) {
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position and onCreateViewHolder runs once per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final DecayRowListBinding getBindings() {
        DecayRowListBinding decayRowListBinding = bindings;
        if (decayRowListBinding != null) {
            return decayRowListBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
    }

    public final class DecayViewHolder extends RecyclerView.ViewHolder{
        public final DecayRowListBinding binding;
        public DecayViewHolder(DecayRowListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
