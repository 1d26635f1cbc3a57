/*
 * Inflates the home menu layout through data binding, binds it to a fragment-scoped EmptyViewModel
 * and returns the root. The layout's bindings therefore resolve against a model that carries no
 * state of its own.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MenuBindingBase;
import app.ui.EmptyViewModel;

/**
 * Start page of the drawer screen: the home menu, wired as HomeActivity wires it.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the fragment manager, not this call, adds the root to
        // the container.
        MenuBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_home, container, false);
        // The model comes from this fragment's own ViewModelProvider, so each fragment instance
        // reuses one model across view rebuilds.
        binding.setViewModel(new ViewModelProvider(this).get(EmptyViewModel.class));
        return binding.getRoot();
    }
}
