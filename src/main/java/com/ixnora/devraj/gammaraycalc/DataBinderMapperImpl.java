/*
 * Finds the data-binding class for an inflated layout. layoutIds turns the layout resource id into
 * a case number. The root view's tag is then compared with the expected tag string, and on a match
 * the binding is built from the component and the view. An unknown layout gives null, while a
 * known layout with a missing or unexpected tag throws. collectDependencies adds the library's
 * base-adapters mapper next to this one. The array overload never builds a binding; it only
 * returns null or throws.
 */
package com.ixnora.devraj.gammaraycalc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBarMainBinding;
import app.binding.ActivityBackPressBinding;
import app.binding.CustomLoaderBinding;
import app.binding.ActivityBaseBinding;
import app.binding.DecayRowListBinding;
import app.binding.ActivityDecayBinding;
import app.binding.ChoiceCardBinding;
import app.binding.ImageTextBinding;
import app.binding.InputCardBinding;
import app.binding.CalcFormBinding;
import app.binding.CalcBinding;
import app.binding.GeoMatricBinding;
import app.binding.MenuBinding;
import app.binding.ContactBinding;
import app.binding.ContactBindingV26;
import app.binding.ActivityOneYearDecayBinding;
import app.binding.ActivityPipeScheduleBinding;
import app.binding.ActivitySettingsBinding;

import ixnora.devraj.gammaraycalc.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number from 1 to 17 for the switch in getDataBinder.
     * The capacity of 17 matches the number of entries. A new layout needs both a put here and a
     * case in getDataBinder.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        layoutIds.put(R.layout.activity_back_press, 1);
        layoutIds.put(R.layout.activity_base, 2);
        layoutIds.put(R.layout.activity_decay, 3);
        layoutIds.put(R.layout.activity_disclaimer_actvity, 4);
        layoutIds.put(R.layout.activity_distance, 5);
        layoutIds.put(R.layout.activity_exposure_time, 6);
        layoutIds.put(R.layout.activity_geo_matric, 7);
        layoutIds.put(R.layout.activity_home, 8);
        layoutIds.put(R.layout.activity_info, 9);
        layoutIds.put(R.layout.activity_one_year_decay, 10);
        layoutIds.put(R.layout.activity_pipe_schedule, 11);
        layoutIds.put(R.layout.activity_settings, 12);
        layoutIds.put(R.layout.app_bar_main, 13);
        layoutIds.put(R.layout.custom_loader, 14);
        layoutIds.put(R.layout.decay_row_list, 15);
        layoutIds.put(R.layout.setting_list, 16);
        layoutIds.put(R.layout.weild_reinf_dialog, 17);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call, holding a fresh instance of the data binding
        // library's base-adapters mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so any layout id without a put here
        // gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked only after the layout is known, so an unknown layout with no tag
        // still returns null instead of throwing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its exact tag string. For example, a view from activity_base
        // tagged "layout/activity_base_1" reaches case 2 and throws IllegalArgumentException with
        // that tag in the message. In cases 4 to 9, 16 and 17 the binding class name does not
        // follow the layout name, so read the binding from the case, not from the layout.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_back_press_0".equals(tag)) {
                    return new ActivityBackPressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_back_press is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_base_0".equals(tag)) {
                    return new ActivityBaseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_decay_0".equals(tag)) {
                    return new ActivityDecayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_decay is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_disclaimer_actvity_0".equals(tag)) {
                    return new ImageTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_disclaimer_actvity is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_distance_0".equals(tag)) {
                    return new CalcFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_distance is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_exposure_time_0".equals(tag)) {
                    return new CalcBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exposure_time is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_geo_matric_0".equals(tag)) {
                    return new GeoMatricBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_geo_matric is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_home_0".equals(tag)) {
                    return new MenuBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            // activity_info has two variants with different tags. The layout-v26 one gets
            // ContactBindingV26 and the plain one gets ContactBinding.
            case 9:
                if ("layout-v26/activity_info_0".equals(tag)) {
                    return new ContactBindingV26(bindingComponent, view);
                }
                if ("layout/activity_info_0".equals(tag)) {
                    return new ContactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_one_year_decay_0".equals(tag)) {
                    return new ActivityOneYearDecayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_one_year_decay is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_pipe_schedule_0".equals(tag)) {
                    return new ActivityPipeScheduleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pipe_schedule is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case 13:
                if ("layout/app_bar_main_0".equals(tag)) {
                    return new AppBarMainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
            case 14:
                if ("layout/custom_loader_0".equals(tag)) {
                    return new CustomLoaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_loader is invalid. Received: " + tag);
            case 15:
                if ("layout/decay_row_list_0".equals(tag)) {
                    return new DecayRowListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for decay_row_list is invalid. Received: " + tag);
            case 16:
                if ("layout/setting_list_0".equals(tag)) {
                    return new ChoiceCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for setting_list is invalid. Received: " + tag);
            case 17:
                if ("layout/weild_reinf_dialog_0".equals(tag)) {
                    return new InputCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for weild_reinf_dialog is invalid. Received: " + tag);
            // Reached only when layoutIds holds a positive value that has no case, for example
            // after a put is added without its matching case.
            default:
                return null;
        }
    }

    /**
     * Never returns a binding. It gives null when views is null or empty, when the layout is not
     * in layoutIds, or when the first view has a tag. Otherwise, meaning the layout is known and
     * the first view has no tag, it throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The order of the tests matters: the null and zero-length checks run before views[0] is
        // read, so an empty array returns null instead of failing on the index. Only the first
        // view's tag is looked at.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
