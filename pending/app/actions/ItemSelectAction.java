package app.actions;

import android.content.Intent;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;
import com.dalvanex.picturewidget.link.InstalledAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import model.LinkInfo;
import model.LinkType;

import widgetlist.ui.AppListAdapter;

/**
 * A list's item-click callback (position, view), picked by kind: 13 returns the tapped app of the
 * link picker; 14 is the main screen's tile click.
 */
public final class ItemSelectAction extends Lambda implements Function2 {
    public final int kind;
    public final Object activity;

    public ItemSelectAction(int kind, Object activity) {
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
                InstalledAppInfo app = (InstalledAppInfo) adapter.getCurrentList().get((Integer) position);
                int widgetId = (Integer) activity.pickerHolder.getValue();
                LinkInfo linkInfo = new LinkInfo(widgetId, LinkType.OPEN_APP, app.getAppName(), app.getPackageName(), app.getPackageName());
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, new Intent().putExtra("linkInfo", linkInfo));
                activity.finish();
                return Unit.INSTANCE;
            }
            default:
                // kind 14, the main screen's tile click, is written with the main screen.
                return Unit.INSTANCE;
        }
    }
}
