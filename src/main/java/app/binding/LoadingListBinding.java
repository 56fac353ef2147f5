/*
 * Data binding that toggles a progress bar and a list from a view model's loading state. Setting
 * the view model, or a change of the observed state field, sets a dirty bit and asks for a rebind;
 * executeBindings then reads the current ContentState, registers the state field for change
 * callbacks, and shows the progress bar only for LOADING and the list only for SHOW_CONTENT.
 * dirtyFlags is read and written under the object's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.adapter.BindingAdapters;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.installed.ContentState;
import app.installed.InstalledAppViewModel;

/**
 * Data binding that shows either the progress bar or the list, depending on the loading state.
 */
public final class LoadingListBinding extends LoadingListBindingBase {

    /**
     * Only the toolbar is looked up by id; the root, list and progress bar take slots 0 to 2 of
     * the four-entry bindings array.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 3);
    }
    /**
     * Bit 1 means the state field changed, bit 2 that the view model was replaced, and bit 4 that
     * everything is invalidated. The constructor replaces the initial all-ones value with 4.
     */
    public long dirtyFlags = -1L;

    public LoadingListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private LoadingListBinding(View root, Object[] bindings) {
        super(root,
            (ProgressBar) bindings[2],
            (RecyclerView) bindings[1],
            (Toolbar) bindings[3]
        );
        ((CoordinatorLayout) bindings[0])
            .setTag(null);
        // The tags on the root and on both bound views are cleared before setRootTag tags the root
        // with this binding.
        progressBar.setTag(null);
        listView.setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // Starts the first pass with bit 4 set, so the first executeBindings sets visibility even
        // before a view model exists; with no view model both views get false.
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 3 is BR.viewModel, the only variable of this layout.
        if (variableId == 3) {
            // A value of any other type passed under this id throws ClassCastException.
            setViewModel((InstalledAppViewModel) variable);
            return true;
        }
        return false;
    }

    public final void setViewModel(InstalledAppViewModel viewModel) {
        loadingViewModel = viewModel;
        synchronized(this) {
            // Bit 2 records that the view model changed, so the next rebind re-evaluates the
            // expressions that depend on it.
            dirtyFlags |= 2L;
        }
        // Also tells property observers of this binding that variable 3 changed.
        notifyPropertyChanged(3);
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
        // Local field 0 is the loading state field registered in executeBindings; no other id is
        // registered.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingViewModelLoadingState((ObservableField) observable,
                    fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during binding sets
            // fresh bits and triggers another pass instead of being lost.
            pendingFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        InstalledAppViewModel viewModel = loadingViewModel;
        boolean isLoading = false;
        boolean showContent = false;
        ObservableField loadingStateField;
        ContentState currentState = null;
        // Mask 7 covers bits 1, 2 and 4, so any pending change re-evaluates; for example, after
        // setViewModel the flags are 2, and 2 & 7 = 2.
        if ((pendingFlags & 7) != 0) {
            if (viewModel != null) {
                loadingStateField = (ObservableField) viewModel.loadingState.getValue();
            } else {
                loadingStateField = null;
            }
            // Points observed slot 0 at the current state field, so replacing the view model moves
            // the listener to the new field; its changes then reach onFieldChange as local field
            // 0.
            updateRegistration(0, loadingStateField);
            if (loadingStateField != null) {
                currentState = (ContentState) loadingStateField.get();
            }
            // A null state, or any value other than these two, leaves both flags false, so both
            // views receive false.
            showContent = currentState == ContentState.SHOW_CONTENT;
            isLoading = currentState == ContentState.LOADING;
        }
        // Uses the same mask test as above, so the views are updated on exactly the passes that
        // computed new flags.
        if ((pendingFlags & 7) != 0) {
            BindingAdapters.setVisible(progressBar, isLoading);
            BindingAdapters.setVisible(listView, showContent);
        }
    }

    private boolean onChangeLoadingViewModelLoadingState(ObservableField observable, int dirtyFlagKey) {
        // Field id 0 means the whole field changed; setting bit 1 and returning true makes
        // ViewDataBinding schedule a rebind, while other property ids are ignored.
        if (dirtyFlagKey == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
