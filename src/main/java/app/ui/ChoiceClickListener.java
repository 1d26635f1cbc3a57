package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.databinding.j_2;

import java.util.List;

import config.AppInitializer;
import core.Checks;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogState state;

    public ChoiceClickListener(ChoiceDialogState choiceDialogState) {
        this.state = choiceDialogState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChoiceDialogState choiceDialogState = this.state;
        Checks.checkParameter(choiceDialogState, "this$0");
        Log.e("item", String.valueOf(which));
        ((j_2) choiceDialogState.value).e(((List) choiceDialogState.items).get(which));
        String key = choiceDialogState.key;
        Checks.checkParameter(key, "key");
        SharedPreferences sharedPreferences = AppInitializer.preferences;
        if (sharedPreferences != null) {
            // Stores the chosen index, not the item, under key.
            sharedPreferences.edit().putInt(key, which).apply();
        } else {
            // AppInitializer must set preferences before any click; otherwise this throws.
            Checks.throwUninitialized("preferences");
            throw null;
        }
    }
}
