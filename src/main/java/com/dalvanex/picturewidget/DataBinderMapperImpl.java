/*
 * Maps this module's three data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small internal id through LAYOUT_ID_LOOKUP, and the view's
 * tag then picks the exact binding class, with activity_configure having separate portrait and
 * landscape bindings. getLayoutId does the reverse, from tag to resource id. collectDependencies
 * adds the base-adapter, common and settings mappers alongside this one.
 */
package com.dalvanex.picturewidget;

import android.util.SparseIntArray;
import android.view.View;

import com.video.widget.zwh.videowidget.app.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PhotoWidgetEditBinding;
import app.binding.PhotoWidgetEditBinding2;
import app.binding.LoadingListBinding;
import app.binding.ListToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are internal ids 1 to 3. SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout is not one of these three.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        LAYOUT_ID_LOOKUP.put(R.layout.activity_configure, 1);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_installed_app, 2);
        LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 3);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding binding;
        // A layout id from another module gives 0 here, which skips every branch and reaches the
        // final return null.
        int internalId = LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Each binding class is chosen by the tag, so an untagged view for a known layout
                // cannot be bound at all.
                throw new RuntimeException("view must have a tag");
            }
            if (internalId != 1) {
                if (internalId != 2) {
                    layoutId = 3;
                    if (internalId == layoutId) {
                        if ("layout/activity_main_0".equals(tag)) {
                            binding = new ListToolbarBinding(view);
                            return binding;
                        } else {
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                    }
                } else {
                    layoutId = 2;
                    if ("layout/activity_installed_app_0".equals(tag)) {
                        binding = new LoadingListBinding(view);
                        return binding;
                    } else {
                        throw new IllegalArgumentException("The tag for activity_installed_app is invalid. Received: " + tag);
                    }
                }
            } else if ("layout/activity_configure_0".equals(tag)) {
                // The default layout folder yields the tag ending in activity_configure_0, which
                // gets the portrait binding.
                return new PhotoWidgetEditBinding(view);
            } else {
                // The layout-land folder gives the same layout a different tag, so landscape
                // inflation gets its own binding class.
                if ("layout-land/activity_configure_0".equals(tag)) {
                    return new PhotoWidgetEditBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_configure is invalid. Received: " + tag);
            }
        }
        // Returned only for layout ids missing from LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of this module's layouts is a merge layout.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both give 0, meaning no layout from this module.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_configure_0":
            // Both orientation tags resolve to the one activity_configure resource id.
            case "layout-land/activity_configure_0":
                return R.layout.activity_configure;
            case "layout/activity_installed_app_0":
                return R.layout.activity_installed_app;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            default:
                return 0;
        }
    }

    @Override
    public final String convertBrIdToString(int id) {
        // The variable names are the common module's BR (its mapper answers them).
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below.
        ArrayList dependencyMappers = new ArrayList(3);
        dependencyMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencyMappers.add(new com.dalvanex.picturewidget.common.DataBinderMapperImpl());
        dependencyMappers.add(new com.dalvanex.picturewidget.settings.DataBinderMapperImpl());
        return dependencyMappers;
    }
}
