/*
 * One click handler shared by two dialogs, with its behaviour chosen by type. Type 0 hands the
 * click to an ItemSelectionDialog view holder along with its callback. Any other type reads an
 * integer option from the third element of a Triple. Option 0 reopens the activity's source
 * dialog, and option 1 opens a Giphy picker limited to GIFs whose selections go to a
 * GiphyDialogHolder. The dialog is then dismissed whatever the option was. The meaning of target,
 * extra and dialog depends on type, so a mismatch fails with ClassCastException at the casts.
 */
package com.dalvanex.picturewidget.common.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.configure.BaseConfigureActivity;
import app.configure.GiphyDialogHolder;

import com.giphy.sdk.ui.views.GiphyDialogFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.Giphy;

import kotlin.Triple;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 sends the click to an item view holder, and any other value runs the option branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;
    public final AppCompatDialog dialog;


    public DialogClickListener(Object view, Object extraObject, AppCompatDialog dialog, int type) {
        this.type = type;
        this.target = view;
        this.extra = extraObject;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        switch(type) {
            case 0:
                ItemSelectionDialog.Adapter.ViewHolder.handleClick(
                        (ItemSelectionDialog.Adapter.ViewHolder) target,
                        (kotlin.jvm.functions.Function2) extra,
                        (ItemSelectionDialog) dialog,
                        clickedView);
                return;
            default:
                kotlin.Triple item = (kotlin.Triple) target;
                BaseConfigureActivity activity = (BaseConfigureActivity) extra;
                AppCompatDialog dialog = (AlertDialog) this.dialog;

                // Only 0 and 1 have actions; any other value still reaches the dismiss below.
                int value = ((Number) item.getThird()).intValue();
                if (value != 0) {
                    if (value == 1) {
                        // Giphy is configured again on every such click, before the fragment is
                        // built.
                        Giphy.configure(activity, "GIPHY_API_KEY_PLACEHOLDER", false, null);
                        GPHSettings settings = new GPHSettings();
                        settings.mediaTypeConfig = new GPHContentType[]{GPHContentType.gif};
                        HashMap metadata = new HashMap<>();
                        GiphyDialogFragment fragment = new GiphyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("gph_giphy_settings", settings);
                        bundle.putSerializable("gph_giphy_metadata_key", metadata);
                        fragment.setArguments(bundle);
                        fragment.gifSelectionListener = new GiphyDialogHolder(activity, fragment);
                        fragment.show(activity.getSupportFragmentManager(), "giphy_dialog");
                    }
                } else {
                    activity.showSourceDialog();
                }
                // Runs for both options and for unknown values alike.
                dialog.dismiss();
                return;
        }
    }
}
