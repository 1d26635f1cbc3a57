/*
 * Lists settings rows, one per header key, each showing the option currently chosen for that key.
 * Options come from the children map, and the index of the chosen option is read from
 * AppInitializer.preferences under the same key, so the map and the preferences must both be ready
 * before any row is bound. onBindViewHolder creates a ChoiceDialogState for a row's binding on its
 * first bind and overwrites that state's key, value and items on later binds.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.binding.SettingListBinding;

import app.ui.ChoiceDialogState;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppInitializer;

public final class SettingAdapter extends RecyclerView.Adapter {
    /**
     * Set on each onCreateViewHolder call, so it holds the binding of the most recently created
     * row; getBinding throws until one has been created.
     */
    public SettingListBinding binding;
    public final ArrayList<String> headerList;
    /**
     * Maps each header key to its options in order; the preference stored under a key is an index
     * into that key's list.
     */
    public final LinkedHashMap<String, List<String>> children;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SettingListBinding settingListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.setting_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(settingListBinding, "inflate(layoutInflater, …ting_list, parent, false)");
        Intrinsics.checkNotNullParameter(settingListBinding, "<set-?>");
        this.binding = settingListBinding;
        return new SettingViewHolder(getBinding());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String item = headerList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "headerList.get(position)");
        Intrinsics.checkNotNullParameter(item, "key");
        SharedPreferences preferences = AppInitializer.preferences;
        // A null preferences object fails the bind with UninitializedPropertyAccessException
        // rather than a NullPointerException further on.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // A key that was never saved reads as 0, the first option; with options a, b, c and a
        // stored 2 the row shows c, while a stored index past the end of the list makes get throw
        // IndexOutOfBoundsException.
        int value = preferences.getInt(item,0);

        ObservableField<String> subItem = new ObservableField();
        List<String> childList = children.get(item);
        // A header key missing from children throws here, so every entry of headerList needs a
        // matching key in the map.
        Intrinsics.checkNotNull(childList);
        subItem.set(childList.get(value));
        List<String> list = children.get(item);
        Intrinsics.checkNotNull(list);

        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(subItem, "subItem");
        Intrinsics.checkNotNullParameter(list, "list");
        SettingListBinding rowBinding = ((SettingViewHolder) holder).binding;
        // The first bind of a holder creates the state; later binds reuse the same object and
        // replace its three fields, so the state object stays with the holder.
        if (rowBinding.mItem == null) {
            rowBinding.setItem(new ChoiceDialogState(item, subItem, list));
        }else {
            ChoiceDialogState choiceDialogState = rowBinding.mItem;
            Intrinsics.checkNotNull(choiceDialogState);
            Intrinsics.checkNotNullParameter(item,  "<set-?>");
            choiceDialogState.key = item;
            ChoiceDialogState choiceDialogState1 = rowBinding.mItem;
            Intrinsics.checkNotNull(choiceDialogState1);
            Intrinsics.checkNotNullParameter(subItem, "<set-?>");
            choiceDialogState1.value = subItem;
            ChoiceDialogState choiceDialogState2 = rowBinding.mItem;
            Intrinsics.checkNotNull(choiceDialogState2);
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            choiceDialogState2.items = list;
        }
    }

    public SettingAdapter(ArrayList<String> headers,
            LinkedHashMap<String , List<String>> children
    ) {
        headerList = headers;
        this.children = children;
    }

    @Override
    public int getItemCount() {
        return headerList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public final SettingListBinding getBinding() {
        SettingListBinding settingListBinding = binding;
        if (settingListBinding != null) {
            return settingListBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Keeps its row's binding, which each bind of the row fills.
     */
    public final class SettingViewHolder extends RecyclerView.ViewHolder{
        public final SettingListBinding binding;
        public SettingViewHolder(SettingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
