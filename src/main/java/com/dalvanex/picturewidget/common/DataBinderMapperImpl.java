/*
 * Mapper for a module with no binding layouts. Both layout lookups are empty, so getDataBinder
 * never builds a binding and always returns null, and getLayoutId returns 0 for every tag. The
 * only variable id it can name is 0, "_all". The tag checks mirror those of mappers that do have
 * layouts.
 */
package com.dalvanex.picturewidget.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout id and the tag checks below never throw.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] would be read.
        if (views != null && views.length != 0) {
            int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (internalId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList dependencyMappers = new ArrayList(1);
        dependencyMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencyMappers;
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(id);
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag also ends in 0.
        Integer lookedUpId = InnerLayoutIdLookup.sKeys.get(tag);
        if (lookedUpId != null) {
            return lookedUpId.intValue();
        }
        return 0;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            SparseArray brNames = new SparseArray(1);
            sKeys = brNames;
            brNames.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap(0);

        private InnerLayoutIdLookup() {}
    }
}
