/*
 * Shows installed apps as cards with icon, app name and package name. Each row is created from
 * item_app and bound from the InstalledAppInfo at its position. DiffCallback type 0 matches rows
 * by package name and rebinds a matched row only when its app name changes. Each AppViewHolder
 * installs its own root click listener built from this adapter; onItemClick is the two-argument
 * function field kept on the adapter.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.bean.InstalledAppInfo;

import app.binding.ItemCardBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends ListAdapter {

    public Function2 onItemClick;

    public AppListAdapter() {
        super(new DiffCallback(0));
    }

    //为ViewHolder进行数据绑定
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // The cast runs before the null check, so a holder of another type fails with
        // ClassCastException here.
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // getItem returns the entry from the list last submitted; an entry that is not an
        // InstalledAppInfo fails this cast.
        InstalledAppInfo appInfo = (InstalledAppInfo) item;

        ItemCardBinding binding = appViewHolder.binding;

        binding.thumbnail.setImageDrawable(appInfo.getIcon());
        binding.titleText.setText(appInfo.getAppName());
        binding.subtitleText.setText(appInfo.getPackageName());
    }

    //创建ViewHolder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        // id is updated before each lookup, so the exception below names the first child missing
        // from the layout: icon, then app name, then package name.
        int id = R.id.iv_icon;
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (thumbnail != null) {
            id = R.id.tv_app_name;
            TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (titleText != null) {
                id = R.id.tv_package_name;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (subtitleText != null) {
                    // The cast assumes item_app's root is a MaterialCardView.
                    MaterialCardView root = (MaterialCardView) inflate;
                    ItemCardBinding binding = new ItemCardBinding(root, thumbnail, titleText, subtitleText, 0);
                    return new AppViewHolder(this, binding);
                }
            }
        }

        String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
