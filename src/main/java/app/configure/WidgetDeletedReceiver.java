/*
 * Closes the configure screen when its widget is deleted and logs why it did or did not. onReceive
 * reads the deleted widget ids from the "appWidgetIds" extra, compares them with the activity's
 * widgetId, and calls finish on a match.
 */
package app.configure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvanex.picturewidget.common.ktx.LogExtKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WidgetDeletedReceiver extends BroadcastReceiver {
    /**
     * A weak reference lets the activity be garbage-collected even while this receiver is still
     * registered.
     */
    public final WeakReference activityRef;

    public WidgetDeletedReceiver(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Integer current = null;
        int[] deleteWidgetIds;
        if (intent != null) {
            deleteWidgetIds = intent.getIntArrayExtra("appWidgetIds");
        } else {
            deleteWidgetIds = null;
        }

        String message;
        if (deleteWidgetIds != null) {
            // A missing or empty id array only logs "No widgets were deleted."
            if (deleteWidgetIds.length != 0) {
                Reference reference = this.activityRef;
                BaseConfigureActivity activity = (BaseConfigureActivity) reference.get();
                if (activity != null) {
                    current = activity.widgetId;
                }
                // A collected activity, or one still holding id 0, skips the search and logs the
                // invalid-id message.
                if (current != null && current.intValue() != 0) {
                    int currentId = current;
                    int count = deleteWidgetIds.length;
                    int index = 0;
                    // Linear search that leaves index at the first match or -1: widgetId 7 and ids
                    // [3, 7] give 1, and ids [3, 5] give -1.
                    while (true) {
                        if (index >= count) {
                            index = -1;
                            break;
                        }
                        if (currentId == deleteWidgetIds[index]) {
                            break;
                        }
                        index++;
                    }

                    String result;
                    if (index >= 0) {
                        // The reference is read again, and null-checked, because the activity may
                        // have been collected since the first read.
                        BaseConfigureActivity owner = (BaseConfigureActivity) reference.get();
                        if (owner != null) {
                            owner.finish();
                        }
                        result = "The current widget ID is in the deleted list.";
                    } else {
                        result = "The current widget ID is not in the deleted list.";
                    }

                    LogExtKt.logD("BaseConfigureActivity.WidgetDeletedBroadcastReceiver", result);
                    // A limit of -1 joins every id without truncation, so [3, 7] becomes "3, 7".
                    String deleteWidgetIdsString = kotlin.collections.ArraysKt.joinToString(deleteWidgetIds, ", ", "", "", -1, "...", null);
                    message = "currentWidgetId=" + current + "; deleteWidgetIds=" + deleteWidgetIdsString;
                } else {
                    message = "The current widget ID is invalid.";
                }
            } else {
                message = "No widgets were deleted.";
            }
        } else {
            message = "No widgets were deleted.";
        }

        // Every path ends with this log, so each broadcast logs exactly one summary line, and the
        // match path also logs its result just before.
        LogExtKt.logD("BaseConfigureActivity.WidgetDeletedBroadcastReceiver", message);
    }
}
