/*
 * Data binding for a layout that holds a toolbar and a list, with no variables and no observed
 * fields. The constructor maps the inflated views by id, hands them to the base class and marks
 * the binding dirty; executeBindings only clears that mark because there are no expressions to
 * evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.picturewidget.common.R;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a list with a toolbar; it has no bound variables.
 */
public final class ListToolbarBinding extends ListToolbarBindingBase {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root coordinator layout, so the
     * array has three entries.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(com.video.widget.zwh.videowidget.app.R.id.rv_list, 2);
    }
    /**
     * Starts with every bit set; the constructor narrows it to the single invalidate-all bit, 4.
     */
    public long dirtyFlags = -1L;

    public ListToolbarBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private ListToolbarBinding(View root, Object[] bindings) {
        super(root,
            (RecyclerView) bindings[2],
            (Toolbar) bindings[1]
        );
        ((CoordinatorLayout) bindings[0])
            .setTag(null);
        // After the root's layout tag is cleared above, this tags the root with this binding so
        // the binding can be found from the view.
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are ever registered, so no change can arrive here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables; false reports that the id was not handled.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
