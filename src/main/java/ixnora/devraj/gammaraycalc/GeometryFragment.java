/*
 * Inflates the geometric unsharpness layout through data binding and gives it a FilterViewModel
 * scoped to this fragment, so the layout's bound fields read from that model and the binding's
 * root becomes the page's view.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CalcBindingBase;
import app.ui.FilterViewModel;

/**
 * Geometric unsharpness page, wired as GeoMatricActivity wires it.
 */
public class GeometryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned root itself.
        CalcBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_geo_matric, container, false);
        // ViewModelProvider(this) keeps one FilterViewModel per fragment instance, so entered
        // values outlive a view rebuilt after a configuration change.
        binding.setViewModel(new ViewModelProvider(this).get(FilterViewModel.class));
        return binding.getRoot();
    }
}
