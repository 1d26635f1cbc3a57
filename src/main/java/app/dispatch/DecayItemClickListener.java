/*
 * Handles item clicks in a selection list for one of two activities, chosen by type. In both, the
 * clicked position is stored as a string type index on the activity's view model. For the one-year
 * activity, position 2 swaps the camera-type choices from the img_exp set to the cobalt_type set,
 * and any other position swaps them back if they were swapped. Each swap refills the adapter,
 * resets the spinner text and filter, and switches the camera image. For the decay activity, the
 * click triggers a recomputation of decay data.
 */
package app.dispatch;

import android.view.View;
import android.widget.AdapterView;

import com.ixnora.devraj.gammaraycalc.ui.DecayActivity;
import com.ixnora.devraj.gammaraycalc.ui.OneYearDecayActivity;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;

import app.binding.ListBindingBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.ui.ReportViewModel;

public final class DecayItemClickListener implements AdapterView.OnItemClickListener {
    // 0 for DecayActivity, 1 for OneYearDecayActivity
    public final int type;
    public final Object activity;

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Any type other than 1 takes the default branch; the constructors set only 0 or 1.
        switch (this.type) {
            case 1: {
                final OneYearDecayActivity oneYearActivity = ((OneYearDecayActivity)this.activity);
                Intrinsics.checkNotNullParameter(oneYearActivity, "this$0");
                final ReportViewModel viewModel = oneYearActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The index is stored before branching, so the view model sees every selection,
                // including ones that leave the camera types unchanged.
                viewModel.setTypeIndex(String.valueOf(position));
                // Position 2 replaces the img_exp entries with the cobalt_type entries and sets
                // cobaltTypesShown; the other branch undoes this only while that flag is set.
                if (position == 2) {
                    final String[] stringArray = oneYearActivity.getResources().getStringArray(R.array.img_exp);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.img_exp)");
                    CollectionsKt.removeAll(oneYearActivity.cameraTypes, stringArray);
                    oneYearActivity.cobaltTypesShown = true;
                    final ArrayList cameraTypes = oneYearActivity.cameraTypes;
                    final String[] stringArray2 = oneYearActivity.getResources().getStringArray(R.array.cobalt_type);
                    Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.cobalt_type)");
                    // Removed first, so picking position 2 again does not list them twice.
                    CollectionsKt.removeAll(cameraTypes, stringArray2);
                    CollectionsKt.addAll(cameraTypes, stringArray2);
                    // The adapter is emptied and refilled from cameraTypes, and the spinner shows
                    // the list's first entry, so the displayed choice always comes from the new
                    // list.
                    oneYearActivity.getCameraTypeAdapter().clear();
                    oneYearActivity.getCameraTypeAdapter().addAll(oneYearActivity.cameraTypes);
                    oneYearActivity.getCameraTypeAdapter().notifyDataSetChanged();
                    oneYearActivity.getCameraSpinner().setText(oneYearActivity.cameraTypes.get(0));
                    // Filtering with a null constraint clears any typed filter, so the dropdown
                    // lists every entry again.
                    oneYearActivity.getCameraTypeAdapter().getFilter().filter(null);
                    final ReportViewModel viewModel2 = oneYearActivity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The view model value and the visible image are both set to sentry_110,
                    // keeping them in step.
                    viewModel2.cameraType.set(Integer.valueOf(R.drawable.sentry_110));
                    final ListBindingBase binding = oneYearActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.imgCamera.setImageResource(R.drawable.sentry_110);
                    return;
                }
                else {
                    // Nothing needs undoing unless position 2 was picked first; img_exp was
                    // removed then, so appending it again cannot duplicate it. For example,
                    // picking 2 and then 0 removes the cobalt entries and puts the img_exp entries
                    // at the end of the list.
                    if (!oneYearActivity.cobaltTypesShown) {
                        return;
                    }
                    final String[] stringArray3 = oneYearActivity.getResources().getStringArray(R.array.cobalt_type);
                    Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray(R.array.cobalt_type)");
                    CollectionsKt.removeAll(oneYearActivity.cameraTypes, stringArray3);
                    oneYearActivity.getCameraTypeAdapter().notifyDataSetChanged();
                    final String[] stringArray4 = oneYearActivity.getResources().getStringArray(R.array.img_exp);
                    Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.img_exp)");
                    CollectionsKt.addAll(oneYearActivity.cameraTypes, stringArray4);
                    oneYearActivity.cobaltTypesShown = false;
                    oneYearActivity.getCameraTypeAdapter().clear();
                    oneYearActivity.getCameraTypeAdapter().addAll(oneYearActivity.cameraTypes);
                    oneYearActivity.getCameraTypeAdapter().notifyDataSetChanged();
                    oneYearActivity.getCameraSpinner().setText(oneYearActivity.cameraTypes.get(0));
                    oneYearActivity.getCameraTypeAdapter().getFilter().filter(null);
                    final ReportViewModel viewModel3 = oneYearActivity.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Switching back sets both the model and the image to delta_180.
                    viewModel3.cameraType.set(Integer.valueOf(R.drawable.delta_180));
                    final ListBindingBase binding = oneYearActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.imgCamera.setImageResource(R.drawable.delta_180);
                    return;
                }
            }
            // Both branches of case 1 return, so control never falls through into this branch from
            // case 1.
            default: {
                final DecayActivity decayActivity = ((DecayActivity)this.activity);
                Intrinsics.checkNotNullParameter(decayActivity, "this$0");
                final ReportViewModel viewModel = decayActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.setTypeIndex(String.valueOf(position));
                // The view model is read and checked again before updateDecayData recomputes using
                // the index just stored.
                final ReportViewModel viewModel4 = decayActivity.viewModel;
                if (viewModel4 != null) {
                    viewModel4.updateDecayData();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Fixes type at 0 or 1 to match the activity's class, which is the cast that onItemClick uses.
     */
    public DecayItemClickListener(DecayActivity activity) {
        type = 0;
        this.activity = activity;
    }

    public DecayItemClickListener(OneYearDecayActivity activity) {
        type = 1;
        this.activity = activity;
    }
}
