/*
 * Dialog fragment whose content is the custom_loader layout inflated through data binding; a
 * shared static instance is made at class load, and the constructor turns off cancelling.
 */
package app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import ixnora.devraj.gammaraycalc.R;

/**
 * The one loader dialog (custom_loader) shown while a chart is generated; it cannot be cancelled by the user.
 */
public final class LoaderDialog extends DialogFragment {
    public static LoaderDialog instance = new LoaderDialog();

    public LoaderDialog() {
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the view unattached; the fragment adds the returned root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.custom_loader, container, false);
        return binding.getRoot();
    }
}
