/*
 * Callback that takes one argument and, depending on the kind chosen when it is built, either puts
 * a list of apps into the activity's adapter or starts a content reload in the activity's view
 * model. It always returns Unit.
 */
package app.installed;

import com.dalvanex.picturewidget.link.InstalledAppActivity;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import widgetlist.ui.AppListAdapter;

import kotlin.Unit;

public final class ActivityCallback extends Lambda implements Function1 {
    public final int kind;
    public final InstalledAppActivity activity;

    public ActivityCallback(InstalledAppActivity activity, int kind) {
        // Passing 1 to the Lambda base declares that invoke takes one argument.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0 shows the given app list; any other kind reloads the content
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int selectedKind = this.kind;
        InstalledAppActivity installedAppActivity = this.activity;
        switch (selectedKind) {
            case 0:
                // The cast fails with ClassCastException if a caller built with kind 0 passes
                // something other than a List.
                List list = (List) argument;
                ((AppListAdapter) installedAppActivity.adapterLazy.getValue()).submitList(list);
                return unit;
            default:
                Boolean booleanValue = (Boolean) argument;
                InstalledAppViewModel viewModel = installedAppActivity.getViewModel();
                // The reload runs in the view model's scope, so it is cancelled when that view
                // model is cleared rather than when the activity goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadContentJob(viewModel));
                return unit;
        }
    }
}
