/*
 * Handles two buttons of the video-to-GIF export options dialog, chosen by action: 0 starts an
 * export and any other value dismisses the dialog. An export first has to pass the click guard and
 * then the pro check. A user who is not pro and has not checked the second resolution button gets
 * a pro-upgrade dialog instead. Otherwise the preview player is paused, and the options built by
 * the dialog are sent to VideoToGifPerformerActivity, which is started for a result.
 */
package app.solribex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.video.ProUpgradeDialogFragment;
import com.dalvanex.picturewidget.video.VideoToGifExportOptionsDialogFragment;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import app.util.ClickGuard;
import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ExportOptionsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its context supplies the strings shown in the upgrade dialog.
     */
    public final View button;
    public final VideoToGifExportOptionsDialogFragment fragment;

    public ExportOptionsClickListener(MaterialButton materialButton, VideoToGifExportOptionsDialogFragment dialogFragment, int clickAction) {
        this.action = clickAction;
        this.button = materialButton;
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickAction = this.action;
        VideoToGifExportOptionsDialogFragment fragment = this.fragment;
        View clickedButton = this.button;
        switch (clickAction) {
            case 0:
                View materialButton = (MaterialButton) clickedButton;
                // Nothing happens when ClickGuard.canClick() returns false, so a rejected click
                // neither shows the upgrade dialog nor starts an export.
                if (ClickGuard.canClick()) {
                    BillingManager.Companion companion = BillingManager.Companion;
                    Boolean isPro = (Boolean) companion.getInstance(App.instance).getProState().getValue();
                    // A null pro state is treated the same as not pro.
                    if (isPro == null || !isPro.booleanValue()) {
                        SettingsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        int checkedButtonId = ((MaterialButtonToggleGroup) binding.buttonGroup).getCheckedButtonId();
                        SettingsBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        // Only the second button of the resolution toggle group is open to users
                        // who are not pro. Any other checked id, including View.NO_ID when no
                        // button is checked, leads to the upgrade prompt.
                        if (checkedButtonId != ((MaterialButton) binding2.secondButton).getId()) {
                            String string = ContextCompat.getString(materialButton.getContext(), R.string.pro_resolution_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(context,R.string.pro_resolution_title)");
                            String string2 = ContextCompat.getString(materialButton.getContext(), R.string.pro_resolution_message);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(context,R.string.pro_resolution_message)");
                            Fragment dialog = new ProUpgradeDialogFragment();
                            Bundle bundle = new Bundle();
                            // The title and message are passed under the "title" and "desc"
                            // argument keys.
                            bundle.putString("title", string);
                            bundle.putString("desc", string2);
                            dialog.setArguments(bundle);
                            FragmentActivity fragmentActivity = fragment.getActivity();
                            if (fragmentActivity != null) {
                                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    // commitAllowingStateLoss adds the dialog even after the
                                    // activity has saved its state, where commit() would throw. If
                                    // the activity or its manager is null, the prompt is skipped,
                                    // but the click still returns without exporting.
                                    supportFragmentManager.beginTransaction().add(dialog, "ProUpgradeDialogFragment").commitAllowingStateLoss();
                                }
                            }
                            return;
                        }
                    }
                    Player player = fragment.getVideoActivity().getPlayerView().getPlayer();
                    // If the player view has no player, the export goes ahead without pausing.
                    if (player != null) {
                        player.pause();
                    }
                    ComponentActivity activity = fragment.getVideoActivity();
                    VideoToGifTask videoToGifTask = fragment.buildExportOptions();
                    Intent intent = new Intent(activity, (Class<?>) VideoToGifPerformerActivity.class);
                    intent.putExtra("EXTRA_TASK_BUILDER_VIDEO_TO_GIF", videoToGifTask);
                    // The task goes into the intent under "EXTRA_TASK_BUILDER_VIDEO_TO_GIF", so
                    // VideoToGifTask must be Parcelable or Serializable for putExtra to accept it.
                    // The activity's onActivityResult receives the outcome under request code
                    // 1001.
                    activity.startActivityForResult(intent, 1001);
                }
                return;
            default:
                MaterialButton dismissButton = (MaterialButton) clickedButton;
                fragment.dismiss();
                return;
        }
    }
}
