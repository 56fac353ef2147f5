/*
 * One click listener class serves several dialogs: the case index fixed at construction chooses
 * the behavior and how owner is cast. Cases 0 to 3 treat owner as a BaseConfigureActivity
 * (membership purchase, video source, clearing a link, deleting an image), and any other index
 * treats it as a one-argument callback that gets the tapped item.
 */
package app.configure;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.setting.view.MembershipPurchaseDialog;

import java.util.List;

import model.CachedImage;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    /**
     * Its runtime type must match the case index, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object owner;

    public DialogOptionListener(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selectedCase = this.caseIndex;
        Object target = this.owner;

        switch (selectedCase) {
            case 0: {
                BaseConfigureActivity activity = (BaseConfigureActivity) target;
                BillingManager.Companion companion = BillingManager.Companion;
                BillingManager billingManager = companion.getInstance(activity.getApplicationContext());
                // The fragment is shown under the tag "membership_purchase" in the activity's
                // fragment manager.
                new MembershipPurchaseDialog(billingManager).show(activity.getSupportFragmentManager(), "membership_purchase");
                return;
            }

            case 1: {
                BaseConfigureActivity activity = (BaseConfigureActivity) target;
                androidx.activity.result.ActivityResultLauncher launcher = activity.videoPickerLauncher;
                Intent intent;
                // The indices follow the item order in showSourceDialog: 0 is the gallery, 1 a
                // file, and any other index does nothing.
                if (which != 0) {
                    if (which != 1) {
                        return;
                    }

                    // If launching the document picker throws, for example when no app handles
                    // OPEN_DOCUMENT, the code falls back to picking from the MediaStore video
                    // collection.
                    try {
                        Intent documentIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        documentIntent.addCategory("android.intent.category.OPENABLE");
                        documentIntent.setType("video/*");
                        launcher.launch(documentIntent);
                        return;
                    } catch (Exception ignored) {
                        intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    }
                } else {
                    intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                }
                // Both paths use videoPickerLauncher, so ActivityResultHandler case 1 gets the
                // chosen video.
                launcher.launch(intent);
                return;
            }

            case 2: {
                BaseConfigureActivity activity = (BaseConfigureActivity) target;
                // Setting the link info to null lets its observers react to the cleared link.
                activity.getViewModel().getLinkInfo().setValue(null);
                return;
            }

            case 3: {
                BaseConfigureActivity activity = (BaseConfigureActivity) target;
                Integer index = activity.pendingItemIndex;
                // A null pendingItemIndex leaves the list unchanged.
                if (index != null) {
                    int intValue = index.intValue();
                    ConfigureViewModel viewModel = activity.getViewModel();
                    List currentList = (List) viewModel.getImages().getValue();
                    CachedImage removed;
                    if (currentList != null) {
                        // intValue is a primitive int, so List.remove(int) removes by position and
                        // not by an equal element; a position outside the list throws
                        // IndexOutOfBoundsException.
                        removed = (CachedImage) currentList.remove(intValue);
                    } else {
                        removed = null;
                    }
                    // Images that were already stored are remembered for deletion.
                    if ((removed != null ? removed.imageId : null) != null) {
                        ((List) viewModel.removedImages.getValue()).add(removed);
                    }
                    // The same list is set again so observers see the removal.
                    viewModel.getImages().setValue(currentList);
                }
                return;
            }

            default: {
                kotlin.jvm.functions.Function1 openSource = (kotlin.jvm.functions.Function1) target;
                // Item 0 means camera; any other item means gallery (the callback gets the item).
                openSource.invoke(which);
                return;
            }
        }
    }
}
