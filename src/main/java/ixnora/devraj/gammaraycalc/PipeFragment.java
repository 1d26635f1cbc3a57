/*
 * Shows one bundled HTML page in the layout's WebView. The address to load comes from the page
 * field, which is read only when the view is created, so a subclass can change it in its
 * constructor before that happens. The view starts at full scale, fits wide pages into the
 * viewport and offers built-in zoom.
 */
package ixnora.devraj.gammaraycalc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import binding.PipeScheduleBinding;

/**
 * Pipe schedule page: the asset page in the WebView, set up as PipeScheduleActivity sets it up.
 * RadioFactorFragment shows its own page the same way.
 */
public class PipeFragment extends Fragment {
    /**
     * The field has package access so that a subclass constructor can replace it, and the value
     * must be set before onCreateView runs.
     */
    String page = "file:///android_asset/pipelist.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PipeScheduleBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_pipe_schedule, container, false);
        // The next settings let the page load at 100 percent with a wide viewport, zoomed out to
        // fit, with pinch and zoom controls enabled.
        binding.webView.setInitialScale(100);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.loadUrl(page);
        return binding.getRoot();
    }
}
