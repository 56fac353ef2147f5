/*
 * updateWidgets is a suspend function written as an explicit state machine. It loads the saved
 * widget records for the given ids from the database and redraws each one through WidgetUpdater.
 * createClickIntent builds the per-row fill-in intent from the row's link type.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalvanex.picturewidget.core.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import model.LinkInfo;
import model.WidgetSaveRequest;

public final class PictureWidgets {

    /**
     * Suspend function (its state is kept in PictureLoadContinuation): reads the saved widgets of
     * appWidgetIds, then redraws each through WidgetUpdater. Ids without a saved widget are skipped.
     */
    public static Object updateWidgets(Context context, int[] appWidgetIds, Continuation<? super Unit> continuation) {
        PictureLoadContinuation cont;
        // A resumed call arrives with its own PictureLoadContinuation whose label has the sign bit
        // set. Clearing the bit reuses the saved state; otherwise a fresh continuation wraps the
        // caller's.
        if (continuation instanceof PictureLoadContinuation && (((PictureLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (PictureLoadContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new PictureLoadContinuation(continuation);
        }
        // result holds the value passed in on resume. Label 0 is the first entry, and label 1 is
        // the return after findWidgets suspended.
        Object result = cont.result;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.context = context;
                cont.appWidgetIds = appWidgetIds;
                cont.repository = AppDatabase.Companion.getInstance(context).widgetFrameDao();
                // The label moves to 1 before the call, so a later resume lands in case 1 with the
                // query's result.
                cont.label = 1;
                result = cont.repository.findWidgets(appWidgetIds, cont);
                // If the query suspends, the marker goes back up the call chain; otherwise its
                // result is used at once below.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume the context is taken from the continuation, where case 0 stored it.
                context = cont.context;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // In both paths result is the WidgetSaveRequest array returned by findWidgets.
        for (WidgetSaveRequest widget : (WidgetSaveRequest[]) result) {
            WidgetUpdater.update(context, manager, widget);
        }
        return Unit.INSTANCE;
    }

    /**
     * The fill-in intent of a picture row, completing the widget's click template: the chosen app
     * (its package), the URL, the picked document, or else the picture itself.
     */
    public static Intent createClickIntent(Context context, LinkInfo link, Uri uri) {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a link, the fill-in carries only the NEW_TASK flag.
        if (link == null) {
            return intent;
        }
        switch (link.type) {
            case OPEN_APP:
                // Here link holds a package name; MAIN with LAUNCHER, limited to that package,
                // resolves its launcher activity.
                return intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(link.link);
            case OPEN_URL:
                return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link.link));
            case OPEN_FILE:
                // The read grant lets the receiving app open the picked document's Uri.
                return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link.link)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            default:
                // Any other link type views the row's picture Uri as an image.
                return intent.setAction(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
        }
    }
}
