package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DecayAdapter;
import app.binding.ListBindingBase;
import app.model.ChartRow;
import app.ui.ReportViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One-year decay chart page (the PDF), wired as OneYearDecayActivity wires it: today as start
 * date, the first camera and source preset, the rows shown in the list. Its listeners and
 * observers take OneYearDecayActivity itself, so only the picked camera (model and picture) and
 * source are passed on here.
 */
public class PdfFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_one_year_decay, container, false);
        final ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.startDate.set(new SimpleDateFormat("MM/dd/yy", Locale.US).format(Calendar.getInstance().getTime()));
        final String[] cameraTypes = getResources().getStringArray(R.array.img_exp);
        viewModel.model = cameraTypes[0];
        viewModel.cameraType.set(R.drawable.delta_180);
        binding.firstDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem, cameraTypes));
        binding.firstDropdown.setText(cameraTypes[0], false);
        final int[] pictures = {R.drawable.delta_180, R.drawable.oserix_dual_120, R.drawable.roli_2, R.drawable.roli_1,
                R.drawable.ir_100, R.drawable.roli_3, R.drawable.spec_150};
        binding.firstDropdown.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.model = cameraTypes[position];
            viewModel.cameraType.set(pictures[position]);
            binding.iconView.setImageResource(pictures[position]);
        });
        String[] sources = getResources().getStringArray(R.array.decay_source);
        binding.secondDropdown.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem, sources));
        viewModel.setTypeIndex("0");
        binding.secondDropdown.setText(sources[0], false);
        binding.secondDropdown.setOnItemClickListener((parent, view, position, id) -> viewModel.setTypeIndex(String.valueOf(position)));
        final ArrayList<ChartRow> list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final DecayAdapter decayAdapter = new DecayAdapter(list);
        binding.recyclerView.setAdapter(decayAdapter);
        viewModel.chartRows.observe(getViewLifecycleOwner(), rows -> {
            list.clear();
            list.addAll(rows);
            decayAdapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }
}
