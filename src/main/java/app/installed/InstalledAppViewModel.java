package app.installed;

import android.app.Application;

import androidx.lifecycle.a_2;

import viewmodels.SearchController;

import intrinsics.Intrinsics;

import app.configure.ScreenFactory;
import app.configure.ServiceProvider;

import launching.CoroutineBuilderKt;

import basics.LazyValue;

public final class InstalledAppViewModel extends a_2 {
    public final LazyValue loadingState;
    public final LazyValue packageManager;
    public final LazyValue searchKeyword;
    public final LazyValue showSystemApps;
    public final LazyValue uiState;

    public InstalledAppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.packageManager = new LazyValue(new ServiceProvider(application, 2));
        ScreenFactory screenFactory = ScreenFactory.listState;
        this.uiState = new LazyValue(screenFactory);
        this.loadingState = new LazyValue(ScreenFactory.uploadStepState);
        this.showSystemApps = new LazyValue(ScreenFactory.booleanState);
        this.searchKeyword = new LazyValue(ScreenFactory.playBillingState);
        // Launched last, so every field is already assigned when the job may read it; loading
        // starts as soon as the view model exists.
        CoroutineBuilderKt.launch(SearchController.getViewModelScope(this), null, 0, new WidgetRefreshJob(this, null), 3);
    }
}
