/*
 * Serves as a toolbar menu listener and an activity-result callback for several screens, chosen by
 * kind. Kind 7 checks the URL screen's text and returns it as an open-URL link. Other kinds ignore
 * menu clicks. An activity result is always treated as the settings screen's battery answer and
 * written to its view model.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.dalvanex.picturewidget.link.UrlInputActivity;
import com.dalvanex.picturewidget.setting.activity.SettingsActivity;
import com.video.widget.zwh.videowidget.app.R;

import model.LinkInfo;
import model.LinkType;

/**
 * Toolbar menu clicks and an activity result, picked by kind: 6 the installed-app list's menu,
 * 7 the URL screen's confirm, 8 the settings screen's battery-optimisation result.
 */
public final class MenuItemListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final int kind;
    public final Object activity;

    public MenuItemListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 7: {
                // Returning false lets other handlers take any item that is not confirm.
                if (item.getItemId() != R.id.confirm) {
                    return false;
                }
                UrlInputActivity activity = (UrlInputActivity) this.activity;
                String url = String.valueOf(activity.getBinding().editText.getText());
                // A blank text or one that is not a web address stays on the screen with an error.
                if (!android.util.Patterns.WEB_URL.matcher(url).matches()) {
                    activity.getBinding().inputLayout.setError(activity.getString(R.string.url_invalid));
                    // True consumes the click, so the screen stays open with the error shown.
                    return true;
                }
                int widgetId = (Integer) activity.navigationHolder.getValue();
                // The URL fills both value fields of the link, with a fixed string resource as its
                // title.
                LinkInfo linkInfo = new LinkInfo(widgetId, LinkType.OPEN_URL, activity.getString(R.string.widget_link_open_url_title), url, url);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("linkInfo", linkInfo));
                activity.finish();
                return true;
            }
            default:
                // kind 6: the list's only item is the search field, which handles itself.
                return false;
        }
    }

    /**
     * The result must be a Boolean, or the cast throws. The switch on the settings screen reflects
     * the value once it is set.
     */
    @Override
    public final void onActivityResult(Object result) {
        // kind 8: the answer of the battery-optimisation request, shown by the settings switch.
        ((SettingsActivity) this.activity).getViewModel().getBatteryIgnored().setValue((Boolean) result);
    }
}
