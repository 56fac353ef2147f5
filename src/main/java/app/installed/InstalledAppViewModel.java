/*
 * View model for the installed-app screen. Every piece of its state is created lazily on first
 * use: the package manager, the app list LiveData, the loading state, the show-system-apps flag
 * and the keyword flow. Building it starts a WidgetRefreshJob at once. Loads read the keyword and
 * the flag from these fields, not from parameters.
 */
package app.installed;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;

import java.util.List;

import app.configure.ScreenFactory;
import app.configure.ServiceProvider;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InstalledAppViewModel extends AndroidViewModel {
    public final Lazy<ObservableField<ContentState>> loadingState;
    public final Lazy packageManager;
    public final Lazy<MutableStateFlow<String>> searchKeyword;
    public final Lazy showSystemApps;
    public final Lazy<MutableLiveData<List<InstalledAppInfo>>> uiState;

    public InstalledAppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The package manager is built by ServiceProvider from the application only when a loader
        // first reads it.
        this.packageManager = LazyKt.lazy(new ServiceProvider(application, 2));
        ScreenFactory screenFactory = ScreenFactory.LIST_LIVE_DATA;
        this.uiState = LazyKt.lazy(screenFactory);
        this.loadingState = LazyKt.lazy(ObservableField::new);
        this.showSystemApps = LazyKt.lazy(ScreenFactory.FALSE_LIVE_DATA);
        this.searchKeyword = LazyKt.lazy(ScreenFactory.BILLING_DEFAULT);
        // Launched in viewModelScope with default start, so it is scheduled as soon as the view
        // model exists and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetRefreshJob(this));
    }

    /** Reloads the list; the loader reads the keyword from searchKeyword itself. */
    public final void reloadAppList(String keyword) {
        // Each call launches a fresh job; jobs already running are not cancelled, so quick
        // repeated calls can overlap.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContentJob(this));
    }
}
