/*
 * Downloads a picked GIF into the cache on a background thread and reports back to the activity.
 * onGifSelected closes the picker and shows a progress dialog. It then streams the GIF URL into
 * cache/temp. Each UI change goes through onMain, which launches the given job in the activity's
 * lifecycle scope on the main dispatcher. onDismissed and didSearchTerm leave those events
 * unhandled.
 */
package app.configure;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalvanex.picturewidget.common.R;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Pairs the activity with its Giphy dialog fragment, and is that dialog's selection listener: the
 * picked GIF is downloaded into the cache with a progress dialog (DownloadProgressUpdater), then
 * added (DismissAndSendUris); a failed download shows its message (ShowDownloadFailure).
 */
public final class GiphyDialogHolder implements GiphyDialogFragment.GifSelectionListener {
    public final BaseConfigureActivity activity;
    public final GiphyDialogFragment giphyFragment;

    public GiphyDialogHolder(BaseConfigureActivity hostActivity, GiphyDialogFragment dialogFragment) {
        this.activity = hostActivity;
        this.giphyFragment = dialogFragment;
    }

    @Override
    public void onGifSelected(Media media, String searchTerm, GPHContentType selectedContentType) {
        giphyFragment.dismissAllowingStateLoss();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null);
        LinearProgressIndicator progress = view.findViewById(R.id.pb_download);
        TextView status = view.findViewById(R.id.tv_download_status);
        // With setCancelable(false) the user cannot close the dialog; only the success or failure
        // job dismisses it.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).create();
        dialog.show();
        // Network and file I/O run off the main thread; the captured views and dialog are touched
        // only through jobs passed to onMain.
        new Thread(() -> {
            File dir = new File(activity.getCacheDir(), "temp");
            dir.mkdirs();
            // The current-millis name keeps successive downloads apart unless two start in the
            // same millisecond.
            File file = new File(dir, System.currentTimeMillis() + ".gif");
            try {
                URLConnection connection = new java.net.URL(media.getGifUrl()).openConnection();
                // This is -1 when the server sends no length; progress updates are then skipped
                // and the bar stays where it is.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new java.io.FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // read returns -1 at end of stream; a return of 0 would also end the loop.
                    for (int bytesRead; (bytesRead = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, bytesRead);
                        done += bytesRead;
                        // One update is posted per buffer read, for example 8192 of 81920 bytes
                        // gives 10. The long arithmetic keeps done*100 from overflowing before the
                        // division.
                        if (total > 0) onMain(new DownloadProgressUpdater(progress, (int) (done * 100 / total), status, activity, null));
                    }
                }
                onMain(new DismissAndSendUris(dialog, activity, file, null));
            } catch (Exception e) {
                // Removes any partial file so a truncated GIF is not left in the cache.
                file.delete();
                onMain(new ShowDownloadFailure(dialog, activity, null));
            }
        }).start();
    }

    private void onMain(kotlin.jvm.functions.Function2 block) {
        // The lifecycle scope is cancelled when the activity is destroyed, so jobs posted after
        // that do not run.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onDismissed(GPHContentType selectedContentType) {
    }

    @Override
    public void didSearchTerm(String term) {
    }
}
