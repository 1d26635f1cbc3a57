/*
 * Holds a form's three text inputs and its result state. The inputs start as empty strings.
 * resultText and resultVisible start null, and showInterstitial starts with no value, until
 * something sets them.
 */
package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FormViewModel extends ViewModel {
    public String knownDoseRate;
    public String knownDistance;
    public String wantedDoseRate;
    public ObservableField<String> resultText;
    public MutableLiveData<Boolean> showInterstitial;
    public ObservableField<Boolean> resultVisible;

    public FormViewModel() {
        this.knownDoseRate = "";
        this.knownDistance = "";
        this.wantedDoseRate = "";
        this.resultText = new ObservableField<>();
        this.showInterstitial = new MutableLiveData<>();
        this.resultVisible = new ObservableField<>();
    }
}
