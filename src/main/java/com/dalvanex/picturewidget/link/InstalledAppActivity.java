/*
 * Shows a searchable grid of app entries driven by InstalledAppViewModel. onCreate builds the
 * lazily created binding, hands it the view model, and picks a column count from the screen
 * orientation. It then wires the toolbar's navigation, search and menu listeners, attaches a grid
 * layout and the shared adapter, and observes the view model's UI state and show-system-apps flag.
 * The column count must be settled before the GridLayoutManager is built, because the manager
 * reads it only once, at construction.
 */
package com.dalvanex.picturewidget.link;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import app.binding.LoadingListBinding;
import app.binding.LoadingListBindingBase;
import app.configure.BindingLazyProvider;
import app.configure.CreationExtrasProvider;
import app.configure.ObserverAdapter;
import app.configure.ScreenFactory;
import app.configure.ViewModelStoreProvider;
import app.installed.ActivityCallback;
import app.installed.ActivityRef;
import app.installed.InstalledAppViewModel;
import app.listeners.ClickHandler;
import app.task.TaskDispatcher;

import app.handlers.MenuItemListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import widgetlist.ui.AppListAdapter;

import app.actions.ItemSelectAction;

public final class InstalledAppActivity extends AppCompatActivity {
    /**
     * Stays at 2 only when the orientation is neither landscape nor portrait, such as an undefined
     * value.
     */
    public int spanCount = 2;

    /**
     * NONE mode skips locking, so the binding must only be read from one thread.
     */
    public final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new BindingLazyProvider(this, 1)
    );

    public final Lazy pickerHolder = LazyKt.lazy(
            new TaskDispatcher(16, this)
    );

    public final Lazy adapterLazy = LazyKt.lazy(ScreenFactory.APP_LIST_ADAPTER);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.Window window = getWindow();
        // Content now draws behind the system bars, which is why the list gets navigation-bar
        // padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // This first getBinding call creates the binding; every later call returns that same
        // object.
        setContentView(getBinding().getRoot());
        // Bind the view model to the layout.
        LoadingListBinding loadingListBinding = (LoadingListBinding) getBinding();
        loadingListBinding.setViewModel(getViewModel());
        RecyclerView rvList = getBinding().listView;
        UIExtKt.paddingNavigationBar(rvList);
        
        // Example: landscape gives 5 columns, portrait gives 1, and anything else keeps the
        // default 2.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.spanCount = 5;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.spanCount = 1;
        }

        getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(16, this));
        // The menu must be inflated before findItem, or the search item is absent and
        // getActionView fails on null.
        getBinding().toolbar.inflateMenu(R.menu.menu_installed_app);
        View actionView = getBinding().toolbar.getMenu().findItem(R.id.search).getActionView();
        ((SearchView) actionView).setOnQueryTextListener(new ActivityRef(this));
        
        getBinding().toolbar.setOnMenuItemClickListener(new MenuItemListener(6, this));

        // spanCount is read only here, so changing it later does not resize the existing grid.
        getBinding().listView.setLayoutManager(new GridLayoutManager(this, this.spanCount));
        getBinding().listView.setAdapter((AppListAdapter) this.adapterLazy.getValue());
        ((AppListAdapter) this.adapterLazy.getValue()).onItemClick = new ItemSelectAction(13, this);
        
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        getViewModel().uiState.getValue().observe(
                this, new ObserverAdapter(1, new ActivityCallback(this, 0))
        );
        ((MutableLiveData) getViewModel().showSystemApps.getValue()).observe(
                this, new ObserverAdapter(1, new ActivityCallback(this, 1))
        );
    }
    public final LoadingListBindingBase getBinding() {
        return (LoadingListBindingBase) this.bindingLazy.getValue();
    }

    public final ViewModelLazy viewModelProvider = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(InstalledAppViewModel.class),
            new ViewModelStoreProvider(this, 2),
            new ViewModelStoreProvider(this, 1),
            new CreationExtrasProvider(this, 1)
    );

    public final InstalledAppViewModel getViewModel() {
        return (InstalledAppViewModel) this.viewModelProvider.getValue();
    }

    public static final int DEFAULT = 0;
}
