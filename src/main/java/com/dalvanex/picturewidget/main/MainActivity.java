/*
 * Main screen listing tips followed by paged widget items in one grid, joined through a
 * ConcatAdapter. onCreate creates the binding and the MenuViewModel, picks a column count from the
 * orientation, installs a span-size lookup, attaches the combined adapter, and connects click
 * callbacks on the tip and widget adapters. It then observes the tip items and widget pages. Each
 * onStart launches a refresh coroutine in the view model's scope. The battery-optimization
 * launcher is registered as a field, during construction, which is before the activity is started,
 * as registerForActivityResult requires.
 */
package com.dalvanex.picturewidget.main;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ConcatAdapter;

import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.battery.IgnoringBatteryOptimizationsContract;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import app.binding.ListToolbarBindingBase;
import app.configure.BindingLazyProvider;
import app.configure.CreationExtrasProvider;
import app.configure.ObserverAdapter;
import app.configure.ScreenFactory;
import app.configure.ViewModelStoreProvider;
import app.task.TaskDispatcher;
import app.widget.menu.ActionCallback;
import app.widget.menu.MainMenuListener;
import app.widget.menu.MenuLazyFactory;
import app.widget.menu.MenuRefreshAction;
import app.widget.menu.MenuViewModel;
import app.widget.menu.SpanSizeProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import widgetlist.ui.TipAdapter;
import widgetlist.ui.WidgetPagingAdapter;

import app.actions.ItemSelectAction;

public final class MainActivity extends AppCompatActivity {
    /**
     * Default kept when the orientation is neither landscape nor portrait.
     */
    public int columns = 2;
    public final Lazy bindingLazy = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new BindingLazyProvider(this, 3)
    );

    public final ViewModelLazy viewModelProvider = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(MenuViewModel.class),
            new ViewModelStoreProvider(this, 4), new ViewModelStoreProvider(this, 3),
            new CreationExtrasProvider(this, 2)
    );

    /**
     * Explicit SYNCHRONIZED: created once, under a lock, on first getValue.
     */
    public final Lazy jobManagerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED, new MenuLazyFactory(this, 0)
    );

    /**
     * Each holder builds its object once, under a lock. Repeated getValue() and getWidgetAdapter()
     * calls return that same instance.
     */
    public final Lazy widgetAdapterHolder = LazyKt.lazy(ScreenFactory.WIDGET_LIST_PRESENTER);
    public final Lazy tipAdapterHolder = LazyKt.lazy(ScreenFactory.TIP_ADAPTER);
    public final Lazy adapterHolder = LazyKt.lazy(new TaskDispatcher(17, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().getRoot());
        // With a lifecycle owner set, LiveData used in layout expressions updates the views
        // automatically.
        getBinding().setLifecycleOwner(this);
        // Initializes the view model.
        getViewModel();
        RecyclerView rvList = getBinding().listView;
        UIExtKt.paddingNavigationBar(rvList);

        int orientation = getResources().getConfiguration().orientation;
        // Example: landscape gives 4 columns and portrait gives 2.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.columns = 4;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.columns = 2;
        }
        getBinding().toolbar.setOnMenuItemClickListener(new MainMenuListener(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, this.columns);
        // The manager keeps the column count it was built with; later writes to columns do not
        // change it.
        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(this));

        getBinding().listView.setLayoutManager(gridLayoutManager);
        getBinding().listView.setAdapter((ConcatAdapter) this.adapterHolder.getValue());
        ((TipAdapter) this.tipAdapterHolder.getValue()).onButtonClick = new ActionCallback(this, 2);
        // getWidgetAdapter returns the same cached instance each time, so both assignments reach
        // the adapter held by the ConcatAdapter.
        getWidgetAdapter().onItemClick = new ItemSelectAction(14, this);
        getWidgetAdapter().setCallback(new ActionCallback(this, 3));

        ((MutableLiveData) getViewModel().tipItems.getValue()).observe(
                this, new ObserverAdapter(2, new ActionCallback(this, 0))
        );
        // widgetPages() is called once here, and its LiveData is observed for this activity's
        // lifecycle.
        getViewModel().widgetPages().observe(
                this, new ObserverAdapter(2, new ActionCallback(this, 1))
        );
    }

    @Override
    public final void onStart() {
        super.onStart();
        final MenuViewModel menuViewModel = getViewModel();
        // Runs on every start, so coming back to this screen refreshes again; the job lives in the
        // view-model scope, which is cancelled only when the view model is cleared, not when this
        // activity stops.
        BuildersKt.launch(ViewModelKt.getViewModelScope(menuViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuRefreshAction(
                (App) menuViewModel.getApplication(), menuViewModel, null
        ));
    }

    public final ListToolbarBindingBase getBinding() {
        return (ListToolbarBindingBase) this.bindingLazy.getValue();
    }

    public final MenuViewModel getViewModel() {
        return (MenuViewModel) this.viewModelProvider.getValue();
    }

    public final WidgetPagingAdapter getWidgetAdapter() {
        return (WidgetPagingAdapter) this.widgetAdapterHolder.getValue();
    }

    public static final int DEFAULT = 0;

    /**
     * Registered in a field initializer so the registration happens before the activity reaches
     * STARTED, which the API requires.
     */
    public final ActivityResultLauncher batteryOptimizationLauncher = registerForActivityResult(new IgnoringBatteryOptimizationsContract(), new MainMenuListener(this));
}
