package app.ui;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FormViewModel extends ViewModel {
    public String sno;
    public String date;
    public String curie;
    public ObservableField<String> messages;
    public MutableLiveData<Boolean> dismissRequest;
    public ObservableField<Boolean> loading;

    /**
     * Text fields start as empty strings, never null, so readers need no null check.
     */
    public FormViewModel() {
        this.sno = "";
        this.date = "";
        this.curie = "";
        this.messages = new ObservableField<>();
        this.dismissRequest = new MutableLiveData<>();
        this.loading = new ObservableField<>();
    }
}
