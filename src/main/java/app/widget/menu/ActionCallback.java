/*
 * One Function1 class whose kind decides what happens to the value. It submits a tip list, passes
 * a PagingData page to the widget adapter, launches the battery-exemption request for this
 * package, or ignores the value. It returns Unit in every case.
 */
package app.widget.menu;

import androidx.paging.PagingData;

import com.dalvanex.picturewidget.common.ktx.LogExtKt;
import com.dalvanex.picturewidget.main.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widgetlist.ui.TipAdapter;

/**
 * One-argument callbacks of MainActivity by kind: 0 the tips list, 1 a page of widgets, 2 the
 * battery tip's button, 3 the widget list's load states.
 */
public final class ActionCallback implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public ActionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 0:
                ((TipAdapter) activity.tipAdapterHolder.getValue()).submitList((List) value);
                break;
            case 1:
                // Passing the activity lifecycle ties the paging collection to it, so it stops
                // when the activity is destroyed.
                activity.getWidgetAdapter().submitData(activity.getLifecycle(), (PagingData) value);
                break;
            case 2:
                try {
                    // launch can throw, for instance when nothing handles the request; the failure
                    // is logged and the tap is dropped instead of crashing.
                    activity.batteryOptimizationLauncher.launch(activity.getPackageName());
                } catch (Exception e) {
                    LogExtKt.logE("MainActivity", "Request ignore battery optimizations fail: " + e.getMessage(), e);
                }
                break;
            default:
                // The load states are not shown on this screen beyond the footer.
                break;
        }
        return Unit.INSTANCE;
    }
}
