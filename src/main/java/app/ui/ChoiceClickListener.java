/*
 * Handles a tap in a single-choice dialog. The tapped entry of state.items becomes the observable
 * value, and the tapped index is saved in shared preferences under state.key.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.databinding.ObservableField;

import java.util.List;

import app.util.AppInitializer;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogState state;

    public ChoiceClickListener(ChoiceDialogState choiceDialogState) {
        this.state = choiceDialogState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChoiceDialogState choiceDialogState = this.state;
        Intrinsics.checkNotNullParameter(choiceDialogState, "this$0");
        Log.e("item", String.valueOf(which));
        ((ObservableField) choiceDialogState.value).set(((List) choiceDialogState.items).get(which));
        String key = choiceDialogState.key;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = AppInitializer.preferences;
        // Only the index is saved, not the item. If preferences was never set, this throws after
        // value has already been changed, so the UI shows the choice while nothing is stored.
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt(key, which).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}
