/*
 * Runs one of three actions when a button is clicked, chosen by the selector. target is held as
 * Object and cast inside each branch, so it must match the selector: a ProUpgradeDialogFragment
 * for 0 and 1, and a VideoToGifPerformerActivity for any other value. A mismatch makes the click
 * throw ClassCastException.
 */
package app.solribex;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.dalvanex.picturewidget.App;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog;
import com.dalvanex.picturewidget.video.ProUpgradeDialogFragment;
import com.dalvanex.picturewidget.video.VideoToGifPerformerActivity;

import app.util.ClickGuard;

/**
 * One listener serves three buttons. Selector 0 opens the purchase dialog and then dismisses
 * the fragment. Selector 1 only dismisses it. Any other value shows the
 * cancelled message on the performer activity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final View view;
    public final Object target;
    public final int selector;

    public ClickHandler(MaterialButton button, Object target, int selector) {
        this.selector = selector;
        this.view = button;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                MaterialButton materialButton = (MaterialButton) this.view;
                // A click rejected by ClickGuard does nothing at all, not even the dismiss.
                if (ClickGuard.canClick()) {
                    ProUpgradeDialogFragment proUpgradeDialogFragment = (ProUpgradeDialogFragment) target;
                    FragmentActivity proUpgradeDialogFragmentActivity = proUpgradeDialogFragment.getActivity();
                    // A detached fragment has no activity, so no purchase dialog is shown, yet the
                    // fragment is still dismissed below.
                    if (proUpgradeDialogFragmentActivity != null) {
                        FragmentManager proUpgradeDialogSupportFragmentManager = proUpgradeDialogFragmentActivity.getSupportFragmentManager();
                        if (proUpgradeDialogSupportFragmentManager != null) {
                            BillingManager.Companion companion = BillingManager.Companion;
                            App app = App.instance;
                            // The billing manager comes from the shared companion getInstance with
                            // the App object, not from the fragment.
                            BillingManager billingManager = companion.getInstance(app);
                            // The purchase dialog goes on the host activity's fragment manager
                            // rather than the fragment's own, so it is not a child of the dialog
                            // dismissed next. The tag membership_purchase identifies it in that
                            // manager.
                            new MembershipPurchaseDialog(billingManager).show(proUpgradeDialogSupportFragmentManager, "membership_purchase");
                        }
                    }
                    proUpgradeDialogFragment.dismiss();
                }
                return ;
            }
            case 1: {
                MaterialButton dismissButton = (MaterialButton) this.view;
                ((ProUpgradeDialogFragment) target).dismiss();
                return ;
            }
            default: {
                MaterialButton materialButton = (MaterialButton) this.view;
                VideoToGifPerformerActivity videoToGifPerformerActivity = (VideoToGifPerformerActivity) target;
                // The text is the localized cancelled string, resolved through the activity.
                videoToGifPerformerActivity.showMessage(videoToGifPerformerActivity.getString(R.string.cancelled));
            }
        }
    }
}
