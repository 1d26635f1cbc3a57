/*
 * Fragment that inflates activity_info with data binding and returns its root; it sets no
 * variables and attaches no listeners, so the layout alone defines the page.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.AboutBindingBase;

/**
 * About page: the static activity_info layout, as InfoActivity shows it.
 */
public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_info, container, false);
        return binding.getRoot();
    }
}
