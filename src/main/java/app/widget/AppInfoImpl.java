/*
 * Supplies the app's display name from a string resource and a fixed version code and name.
 */
package app.widget;

import android.content.Context;

import com.dalvanex.picturewidget.common.AppInfo;
import com.dalvanex.picturewidget.common.R;

public final class AppInfoImpl implements AppInfo {

    public final Context context;

    public AppInfoImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    @Override
    public int getVersionCode() {
        return 119;
    }

    @Override
    public String getVersionName() {
        return "1.1.9";
    }
}
