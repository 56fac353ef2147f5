/*
 * Abstract data binding base that holds the toolbar and list views for ListToolbarBinding. It
 * passes zero to the superclass as the count of observed local fields, which matches the subclass
 * never registering any.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Defines shared pieces used by {@link ListToolbarBinding}.
 */
public abstract class ListToolbarBindingBase extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    public final RecyclerView listView;

    public final Toolbar toolbar;

    public ListToolbarBindingBase(View root, RecyclerView listView, Toolbar toolbar) {
        super(null, root, 0);
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
