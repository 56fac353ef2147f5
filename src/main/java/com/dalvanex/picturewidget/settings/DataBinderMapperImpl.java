/*
 * Maps this module's two data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into an internal index, checks that the root view's tag names the expected
 * layout, and builds the matching binding. It returns null for ids it does not know, leaving them
 * to other mappers such as those from collectDependencies. getLayoutId maps a tag back to its
 * resource id, and convertBrIdToString turns a variable id into its name.
 */
package com.dalvanex.picturewidget.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.widget.zwh.videowidget.app.R;

import java.util.ArrayList;
import java.util.List;

import settings.binding.MembershipPurchaseBinding;
import settings.binding.SettingsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are internal indices 1 and 2; 0 is never used as a
     * value, so a missing key reads as 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_settings, 1);
        layoutIds.put(R.layout.dialog_membership_purchase, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_settings gives 1 and leads to SettingsBinding, while an id
        // not in the table gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout cannot be checked, so this fails fast instead of binding
            // the wrong view.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted; any other tag throws rather than falling
                    // through to return null.
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_membership_purchase_0".equals(tag)) {
                        return new MembershipPurchaseBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_membership_purchase is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Neither layout has a merge root, so a view array is never this module's.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if ("layout/activity_settings_0".equals(tag)) {
            return R.layout.activity_settings;
        }
        // Returns 0 when the tag matches neither layout.
        return "layout/dialog_membership_purchase_0".equals(tag) ? R.layout.dialog_membership_purchase : 0;
    }

    /**
     * The ids are those of common's BR.
     */
    @Override
    public final String convertBrIdToString(int id) {
        String[] names = {"_all", "activity", "dialog", "viewModel"};
        // Example: 3 gives "viewModel", while 4 or -1 is out of range and gives null.
        return id >= 0 && id < names.length ? names[id] : null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Adding these mappers lets layouts and variable ids from the base adapters and the common
        // module be resolved too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvanex.picturewidget.common.DataBinderMapperImpl());
        return result;
    }
}
