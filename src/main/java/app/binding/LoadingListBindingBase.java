package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.installed.InstalledAppViewModel;

/**
 * Defines shared pieces used by {@link LoadingListBinding}.
 */
public abstract class LoadingListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    /**
     * Progress indicator shown while content is loading.
     */
    public final ProgressBar progressBar;

    /**
     * List shown once content is available.
     */
    public final RecyclerView listView;

    /**
     * View model whose loading state drives the visibility of the views.
     */
    public InstalledAppViewModel loadingViewModel;

    /**
     * No binding expression in LoadingListBinding touches the toolbar; it is kept only for
     * callers.
     */
    public final Toolbar toolbar;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public LoadingListBindingBase(
        View root,
        ProgressBar progressBar,
        RecyclerView listView,
        Toolbar toolbar
    ) {
        // This reserves one observed-field slot, which LoadingListBinding uses for the loading
        // state at id 0.
        super(null, root, 1);
        this.progressBar = progressBar;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
