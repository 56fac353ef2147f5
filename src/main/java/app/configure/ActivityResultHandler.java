/*
 * Routes the configure screen's activity results and its toolbar confirm tap back into
 * BaseConfigureActivity. Picked media, single URIs and selected files go to addUris. The exception
 * is a lone pick in NORMAL mode, which goes to cropping. A loaded file is passed to a coroutine
 * while a loading dialog shows, and link results replace the view model's LinkInfo. A granted
 * Boolean loads the wallpaper into the thumbnail, and a chosen image becomes the frame source. The
 * confirm item either starts the purchase coroutine or records saved flags and calls
 * saveSelection, depending on pro state.
 */
package app.configure;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalvanex.picturewidget.common.BillingManager;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.HapticExtKt;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import model.LinkInfo;
import app.media.model.MediaResource;
import model.FrameType;
import model.LinkType;
import model.WidgetType;
import userprefs.AppPrefs;

/**
 * Activity result callbacks and the toolbar menu click handler of the configure screen.
 * Integer field {@code kind} selects the result callback.
 */
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    /**
     * kind is fixed at construction and chooses the branch of onActivityResult, and with it the
     * type resultObject is cast to. Kind 0 takes a list of MediaResource; kinds 1, 4 and default
     * take an ActivityResult; kinds 2, 5 and 6 take a Uri; kind 3 takes a Boolean. Pairing a kind
     * with a launcher of another result type ends in a ClassCastException.
     */
    public final int kind;
    public final BaseConfigureActivity host;

    public ActivityResultHandler(BaseConfigureActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        BaseConfigureActivity activity = host;

        // Every menu item click is consumed, since true is returned below, but only the confirm
        // item does anything.
        if (item.getItemId() == com.video.widget.zwh.videowidget.app.R.id.confirm) {
            Toolbar toolbar = activity.getBinding().toolbar;
            HapticExtKt.performHapticHeavyClick(toolbar);
            Context context = activity.getApplicationContext();
            BillingManager manager = BillingManager.Companion.getInstance(context);
            Boolean isPro = (Boolean) manager.getProState().getValue();
            // A null pro state counts as not pro, so until billing reports a value, confirm goes
            // to the purchase flow.
            boolean isNotPro = isPro == null ? true : !isPro.booleanValue();
            if (isNotPro) {
                // PurchaseCoroutine runs in the activity's lifecycle scope, so it is cancelled
                // when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseCoroutine(activity, null));
            } else {
                // Both flags are written before saveSelection. RatingPromptIdleHandler checks
                // sp_key_have_saved_gif before it offers the rating prompt.
                AppPrefs.saveFlag(Boolean.TRUE, "sp_key_saved");
                WidgetType currentMediaType = activity.getMediaType();
                WidgetType gifType = WidgetType.GIF;
                if (currentMediaType == gifType) {
                    AppPrefs.saveFlag(Boolean.TRUE, "sp_key_have_saved_gif");
                }
                activity.saveSelection();
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        BaseConfigureActivity activity = host;
        switch (kind) {
            case 0:
                List list = (List) resultObject;
                Collection collection = (Collection) list;
                // A null or empty result list does nothing.
                if (collection != null && !collection.isEmpty()) {
                    // Only a single pick in NORMAL mode is cropped first. For example, one image
                    // in NORMAL mode goes to the crop launcher, while one image in GIF mode, or
                    // three images in NORMAL mode, are added directly.
                    if (list.size() == 1 && activity.getMediaType() == WidgetType.NORMAL) {
                        Uri cropUri = ((MediaResource) list.get(0)).uri;
                        activity.cropImageLauncher.launch(cropUri);
                        return;
                    }
                    ArrayList pickedUris = new ArrayList(list.size());
                    for (MediaResource resource : (Iterable<MediaResource>) list) {
                        Uri resourceUri = resource.uri;
                        pickedUris.add(resourceUri);
                    }
                    // The resources' URIs are collected in order, turned into an array and copied,
                    // and the copy becomes addUris's varargs argument.
                    Uri[] uriArray = (Uri[]) ((Collection) kotlin.collections.CollectionsKt.toList(pickedUris)).toArray(new Uri[0]);
                    Uri[] uriArrayCopy = Arrays.copyOf(uriArray, uriArray.length);
                    activity.addUris(uriArrayCopy);
                }
                break;
            case 1:
                androidx.activity.result.ActivityResult loadResult = (androidx.activity.result.ActivityResult) resultObject;
                Intent loadIntent = loadResult.getData();
                // The file is loaded only on success with a data URI.
                if (loadResult.getResultCode() == Activity.RESULT_OK && (loadIntent != null ? loadIntent.getData() : null) != null) {
                    Intent resultIntent = loadResult.getData();
                    Uri fileUri = resultIntent != null ? resultIntent.getData() : null;
                    // The loading dialog is shown before the coroutine starts and is handed to
                    // LoadFileCoroutine together with the URI and the activity.
                    androidx.appcompat.app.AlertDialog loadingDialog = UIExtKt.createLoadingDialog(activity, R.string.loading_file);
                    loadingDialog.show();
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFileCoroutine(fileUri, loadingDialog, activity, null));
                }
                break;
            case 2:
                Uri pickedUri = (Uri) resultObject;
                if (pickedUri != null) {
                    activity.addUris(pickedUri);
                }
                break;
            case 3:
                Boolean granted = (Boolean) resultObject;
                // The wallpaper is read only when the Boolean is true, and a null drawable leaves
                // the thumbnail unchanged.
                if (granted) {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                    Drawable drawable = wallpaperManager.getDrawable();
                    if (drawable != null) {
                        ShapeableImageView thumbnail = activity.getBinding().thumbnail;
                        ImageExtKt.load(thumbnail, drawable);
                    }
                }
                break;
            case 4:
                androidx.activity.result.ActivityResult webResult = (androidx.activity.result.ActivityResult) resultObject;
                Intent webResultIntent = webResult.getData();
                if (webResult.getResultCode() == Activity.RESULT_OK && webResultIntent != null) {
                    // The extra is stored in the view model as it is, so a result without a
                    // linkInfo extra sets the value to null.
                    LinkInfo linkInfo = (LinkInfo) webResultIntent.getParcelableExtra("linkInfo");
                    activity.getViewModel().getLinkInfo().setValue(linkInfo);
                }
                break;
            case 5:
                Uri openFileUri = (Uri) resultObject;
                if (openFileUri != null) {
                    // Persisting the read grant keeps read access to
                    // the document after the app restarts.
                    activity.getContentResolver().takePersistableUriPermission(openFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ContentResolver contentResolver = activity.getContentResolver();
                    Cursor cursor = null;
                    String filename = null;
                    try {
                        // Only the display-name column is requested. Any exception from the query
                        // or the read is logged and leaves filename null, including the one a null
                        // cursor raises on moveToFirst.
                        cursor = contentResolver.query(openFileUri, new String[]{"_display_name"}, null, null, null);
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            filename = cursor.getString(0);
                        }
                    } catch (Exception exception) {
                        Log.w("DocumentFile", "Failed query: " + exception);
                    } finally {
                        // Close quietly, rethrowing only runtime exceptions
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (RuntimeException rethrown) {
                                throw rethrown;
                            } catch (Exception ignored) {}
                        }
                    }

                    // The widget id, the OPEN_FILE type, the localized title, the description
                    // formatted with the file name, and the URI string form a new LinkInfo, which
                    // replaces the view model's current link.
                    int widgetId = activity.widgetId;
                    LinkType mediaType = LinkType.OPEN_FILE;
                    String linkTitle = activity.getString(R.string.widget_link_open_file_title);
                    String formatString = activity.getString(R.string.widget_link_open_file_description);
                    Object[] fileArgs = {filename};
                    String linkDesc = java.lang.String.format(formatString, Arrays.copyOf(fileArgs, 1));
                    String url = openFileUri.toString();
                    LinkInfo fileLinkInfo = new LinkInfo(widgetId, mediaType, linkTitle, linkDesc, url);
                    activity.getViewModel().getLinkInfo().setValue(fileLinkInfo);
                }
                break;
            case 6:
                Uri imageUri = (Uri) resultObject;
                if (imageUri != null) {
                    // This makes the picked URI an image frame source. ColorPickerListener calls
                    // the same method with a hex string instead of a URI and with 4 in place of 2.
                    BaseConfigureActivity.setSourceType(activity, FrameType.IMAGE, null, imageUri, 2);
                }
                break;
            default:
                // Any kind outside 0 to 6 expects an ActivityResult. On RESULT_OK it adds the
                // intent's data URI, if there is one, as a single item.
                androidx.activity.result.ActivityResult selectResult = (androidx.activity.result.ActivityResult) resultObject;
                Intent intent = selectResult.getData();
                if (selectResult.getResultCode() == Activity.RESULT_OK && intent != null) {
                    Uri selectFileData = intent.getData();
                    if (selectFileData != null) {
                        activity.addUris(selectFileData);
                    }
                }
                break;
        }
    }
}
