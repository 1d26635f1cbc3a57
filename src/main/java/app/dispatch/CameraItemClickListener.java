/*
 * Handles a tap in the camera list of the one-year decay screen. The tapped entry's text becomes
 * the view model's model, and the position picks a drawable. That drawable is shown in the camera
 * image and stored in the view model's cameraType.
 */
package app.dispatch;

import android.view.View;
import android.widget.AdapterView;

import app.ui.ReportViewModel;

import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;

import ixnora.devraj.gammaraycalc.R;

public final class CameraItemClickListener
        implements AdapterView.OnItemClickListener {
    private final OneYearDecayActivity activity;

    public CameraItemClickListener(OneYearDecayActivity activity) { this.activity = activity; }

    @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ReportViewModel viewModel = activity.viewModel;
        // The model is written before the switch. A position past 6 still updates it, while the
        // image and cameraType keep their earlier values.
        String category = activity.cameraTypes.get(position);
        viewModel.model = category;
        int imageRes;
        // The first two positions show different cameras depending on how many types are listed
        switch (position) {
            case 0:
                // For example, with three or more types, position 0 shows delta_180; with two or
                // fewer, it shows sentry_110.
                if (activity.cameraTypes.size() > 2) {
                    imageRes = R.drawable.delta_180;
                } else {
                    imageRes = R.drawable.sentry_110;
                }
                break;
            case 1:
                if (activity.cameraTypes.size() > 2) {
                    imageRes = R.drawable.oserix_dual_120;
                } else {
                    imageRes = R.drawable.sentry_330;
                }
                break;
            case 2:
                imageRes = R.drawable.roli_2;
                break;
            case 3:
                imageRes = R.drawable.roli_1;
                break;
            case 4:
                imageRes = R.drawable.ir_100;
                break;
            case 5:
                imageRes = R.drawable.roli_3;
                break;
            case 6:
                imageRes = R.drawable.spec_150;
                break;
            default:
                return;
        }
        // The same resource id goes to the view and to cameraType, so the shown image and the
        // stored value stay in step.
        activity.binding.imgCamera.setImageResource(imageRes);
        activity.viewModel.cameraType.set(imageRes);
    }
}
