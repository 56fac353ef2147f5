/*
 * Handles a list item click with a position and a view as a Kotlin function of two arguments,
 * branching on kind. Kind 13 returns a link that opens the tapped app as the picker's result and
 * then finishes. Every other kind opens the configure screen for the tapped widget.
 */
package app.actions;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;
import com.dalvanex.picturewidget.config.ConfigureActivity;
import com.dalvanex.picturewidget.config.GifConfigureActivity;
import com.dalvanex.picturewidget.link.InstalledAppActivity;
import com.dalvanex.picturewidget.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import model.LinkInfo;
import model.LinkType;
import model.WidgetSaveRequest;
import model.WidgetType;

import widgetlist.ui.AppListAdapter;

/**
 * A list's item-click callback (position, view), picked by kind: 13 returns the tapped app of the
 * link picker; 14 is the main screen's tile click.
 */
public final class ItemSelectAction extends Lambda implements Function2 {
    public final int kind;
    public final Object activity;

    public ItemSelectAction(int kind, Object activity) {
        // Two is the function's arity, which matches invoke's two parameters.
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position, Object view) {
        switch (this.kind) {
            case 13: {
                InstalledAppActivity activity = (InstalledAppActivity) this.activity;
                AppListAdapter adapter = (AppListAdapter) activity.adapterLazy.getValue();
                // The boxed position indexes the adapter's current list, so it must be inside that
                // list's bounds.
                InstalledAppInfo app = (InstalledAppInfo) adapter.getCurrentList().get((Integer) position);
                int widgetId = (Integer) activity.pickerHolder.getValue();
                // The app's name becomes the link title, and its package name fills both remaining
                // fields.
                LinkInfo linkInfo = new LinkInfo(widgetId, LinkType.OPEN_APP, app.getAppName(), app.getPackageName(), app.getPackageName());
                // The caller reads the picked link from the "linkInfo" extra.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("linkInfo", linkInfo));
                activity.finish();
                return Unit.INSTANCE;
            }
            // This branch runs for any kind other than 13, not only for 14.
            default: {
                // Opens the tapped widget's configure screen; a GIF widget has its own.
                MainActivity activity = (MainActivity) this.activity;
                // When there is no item at the position, nothing is opened and the click still
                // returns Unit.
                WidgetSaveRequest item = activity.getWidgetAdapter().peek((Integer) position);
                if (item != null) {
                    // Calling equals on GIF keeps this null-proof: a missing widget type opens
                    // ConfigureActivity.
                    Class<?> screen = WidgetType.GIF.equals(item.info.widgetType)
                            ? GifConfigureActivity.class : ConfigureActivity.class;
                    Intent intent = new Intent(activity, screen);
                    // The configure screen learns which widget to edit from the standard
                    // app-widget id extra.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, item.info.widgetId);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
