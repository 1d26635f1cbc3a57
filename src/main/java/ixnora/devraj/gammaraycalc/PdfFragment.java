/*
 * Builds the whole chart page in onCreateView. The layout is bound to a fragment-scoped
 * ReportViewModel, the camera and source dropdowns are filled and seeded with their first entries,
 * and the chart list is bound to an ArrayList that is refilled whenever the model posts rows. The
 * camera adapter's contents are state that both listeners share: the source listener swaps them,
 * and the camera listener picks its picture table from how many entries they hold. Every observer
 * uses the view's lifecycle, so each stops when the view is destroyed and a rebuilt view never
 * gets duplicate observers.
 */
package ixnora.devraj.gammaraycalc;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DecayAdapter;
import app.binding.ListBindingBase;
import app.dispatch.ObserverAdapter;
import app.dispatch.TaskDispatcher;
import app.model.ChartRow;
import app.ui.ReportViewModel;
import app.util.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * One-year decay chart page (the PDF), wired as OneYearDecayActivity wires it: today as start
 * date, the first camera and source preset, the rows shown in the list, the validation toasts
 * (ObserverAdapter kind 1) and the loader (TaskDispatcher kind 2). Its camera and source listeners
 * take OneYearDecayActivity itself, so what they do is done here: a camera sets the model and the
 * picture; Cobalt-60 (source 2) switches the cameras to cobalt_type with the sentry_110 picture,
 * another source back to img_exp with delta_180.
 */
public class PdfFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.activity_one_year_decay, container, false);
        final ReportViewModel viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // The loaded interstitial is handed only to AdLoadCallback, and this method keeps no
        // reference to it.
        InterstitialAd.load(requireContext(), "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AdLoadCallback());
        binding.setViewModel(viewModel);
        // The start date is formatted as month/day/two-digit year with US digits, whatever the
        // device locale is.
        viewModel.startDate.set(new SimpleDateFormat("MM/dd/yy", Locale.US).format(Calendar.getInstance().getTime()));
        final String[] cameraTypes = getResources().getStringArray(R.array.img_exp);
        // The model and the picture are seeded with the first camera, so a report made before any
        // click still names a camera and shows its picture.
        viewModel.model = cameraTypes[0];
        viewModel.cameraType.set(R.drawable.delta_180);
        // The array is copied into an ArrayList because the source listener later calls clear and
        // addAll on this adapter, and a fixed-size Arrays.asList list would reject them.
        final ArrayAdapter<String> cameraAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem, new ArrayList<>(Arrays.asList(cameraTypes)));
        binding.spnCamera.setAdapter(cameraAdapter);
        // Passing false sets the text without filtering, so the dropdown still offers every
        // camera.
        binding.spnCamera.setText(cameraTypes[0], false);
        // The pictures are indexed by camera position, so their order has to follow the general
        // camera list entry for entry.
        final int[] pictures = {R.drawable.delta_180, R.drawable.oserix_dual_120, R.drawable.roli_2, R.drawable.roli_1,
                R.drawable.ir_100, R.drawable.roli_3, R.drawable.spec_150};
        // These two pictures follow the cobalt camera list by position.
        final int[] cobaltPictures = {R.drawable.sentry_110, R.drawable.sentry_330};
        binding.spnCamera.setOnItemClickListener((parent, view, position, id) -> {
            // The list length picks the table: more than two entries means the general list,
            // otherwise the cobalt one. For example, position 1 while the two cobalt cameras are
            // shown gives sentry_330.
            int picture = (cameraAdapter.getCount() > 2 ? pictures : cobaltPictures)[position];
            viewModel.model = cameraAdapter.getItem(position);
            viewModel.cameraType.set(picture);
            binding.imgCamera.setImageResource(picture);
        });
        String[] sources = getResources().getStringArray(R.array.decay_source);
        binding.spnSource.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_layout, R.id.tvItem, sources));
        // The source index is seeded as the string "0" so that it agrees with the first source
        // shown in the next line.
        viewModel.setTypeIndex("0");
        binding.spnSource.setText(sources[0], false);
        binding.spnSource.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.setTypeIndex(String.valueOf(position));
            // Nothing is reloaded when a non-cobalt source is picked and the general list is
            // already shown. Source 2 always reloads, even when the cobalt list is already there.
            if (position != 2 && cameraAdapter.getCount() > 2) {
                return;
            }
            cameraAdapter.clear();
            // For example, picking source 0 while the two cobalt cameras are shown refills the
            // list from img_exp, and the next lines show its first camera with delta_180.
            cameraAdapter.addAll(getResources().getStringArray(position == 2 ? R.array.cobalt_type : R.array.img_exp));
            binding.spnCamera.setText(cameraAdapter.getItem(0), false);
            int picture = position == 2 ? R.drawable.sentry_110 : R.drawable.delta_180;
            viewModel.cameraType.set(picture);
            binding.imgCamera.setImageResource(picture);
        });
        // DecayAdapter holds this same list, so the observer below refills it in place instead of
        // replacing it.
        final ArrayList<ChartRow> list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        final DecayAdapter decayAdapter = new DecayAdapter(list);
        binding.recyclerView.setAdapter(decayAdapter);
        // Each post replaces the whole list, and the adapter is then told that everything changed.
        viewModel.chartRows.observe(getViewLifecycleOwner(), rows -> {
            list.clear();
            list.addAll(rows);
            decayAdapter.notifyDataSetChanged();
        });
        // The request goes through the activity, so the answer arrives at the activity's
        // permission callback with request code 101 and not at this fragment.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        }
        // Validation steps go to an ObserverAdapter built on the context, and the generating flag
        // goes to a TaskDispatcher built on the activity.
        viewModel.validationStep.observe(getViewLifecycleOwner(), new ObserverAdapter(requireContext()));
        viewModel.generating.observe(getViewLifecycleOwner(), new TaskDispatcher(requireActivity()));
        return binding.getRoot();
    }
}
