package app.ui;

import androidx.databinding.j_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.t_2;

public final class FormViewModel extends c0_2 {
    public String sno;
    public String date;
    public String curie;
    public j_2<String> messages;
    public t_2<Boolean> dismissRequest;
    public j_2<Boolean> loading;

    /**
     * Text fields start as empty strings, never null, so readers need no null check.
     */
    public FormViewModel() {
        this.sno = "";
        this.date = "";
        this.curie = "";
        this.messages = new j_2<>();
        this.dismissRequest = new t_2<>();
        this.loading = new j_2<>();
    }
}
