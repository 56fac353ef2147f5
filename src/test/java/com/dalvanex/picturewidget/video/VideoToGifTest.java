/*
 * Drives the video-to-GIF screens end to end under Robolectric with native graphics. Each test
 * works on a real 6 s, 320x240, 10 fps clip that ffmpeg writes before the test, so ffmpeg and
 * ffprobe must be on the PATH. The tests move VideoToGifActivity's trim slider, crop view and save
 * button, answer the export options or Pro dialog, then build VideoToGifPerformerActivity from the
 * recorded intent and feed its result back. BillingManager's instance, ClickGuard's last click,
 * ActivityRegistry and the global Koin context live for the whole process, so they are reset
 * around every test. The helpers click, waitUntil and run step the main looper, poll in real time
 * and run external tools.
 */
package com.dalvanex.picturewidget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import android.view.View;

import androidx.media3.common.Player;

import app.binding.ProgressFooterBinding;
import app.solribex.ActivityRegistry;
import app.solribex.CachePaths;
import app.solribex.CropParams;
import app.solribex.VideoToGifTask;
import app.util.ClickGuard;

import com.android.billingclient.api.BillingClient;
import com.dalvanex.picturewidget.common.BillingManager;

import com.dalvanex.picturewidget.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

import app.binding.SettingsBinding;

/**
 * Video to GIF: a 6 s test video made with ffmpeg is trimmed, cropped and exported; the Pro
 * limits; an unreadable video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h960dp")
public class VideoToGifTest {
    /**
     * Holds the generated clips and doubles as nativeLibraryDir; JUnit deletes it after each test,
     * so nothing carries over between tests.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set in setUp before every test; openEditor opens this path and the cancel test builds its
     * task from it.
     */
    private File video;

    /**
     * GlobalContext is process-wide, so without this a Koin context started during one test would
     * still be there when the next test's application starts.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Before
    public void setUp() throws Exception {
        // BillingManager keeps one instance per process; each test starts unpaid
        Field instance = BillingManager.class.getDeclaredField("instance");
        // setAccessible is needed because the field is private; the first null passed to set is
        // the missing receiver of a static field, and the second is the value written.
        instance.setAccessible(true);
        instance.set(null, null);
        // and so does ClickGuard's last click, while each test's clock starts anew
        Field lastClick = ClickGuard.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // A click at clock time 0 is then already 1000 ms past the last one, beyond the 500 ms
        // window noted in click, whereas a value left by an earlier test could block clicks until
        // the new clock caught up.
        lastClick.set(null, -1000L);
        // The list is static, so entries from an earlier test's activities would otherwise still
        // be in it.
        ActivityRegistry.activities.clear();
        // Robolectric leaves it unset; CachePaths reads it
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = temp.getRoot().getPath();
        video = new File(temp.getRoot(), "clip.mp4");
        // lavfi's testsrc synthesizes 60 frames (6 s at 10 fps) without an input file; -nostdin
        // keeps ffmpeg from reading the console, -y overwrites, and inheritIO shows its errors in
        // the test output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi",
                "-i", "testsrc=duration=6:size=320x240:rate=10", "-pix_fmt", "yuv420p", "-y",
                video.getPath()).inheritIO().start();
        // A nonzero exit fails the setup; if ffmpeg is not installed, start() has already thrown
        // an IOException.
        assertEquals(0, ffmpeg.waitFor());
        // Robolectric's retriever shadow only answers metadata registered for a path, so the
        // clip's 6000 ms duration has to be added by hand.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
    }

    @Test
    public void trimmedCroppedVideoExportsA144pGifAndReturnsItsUri() throws Exception {
        VideoToGifActivity activity = openEditor();
        // At the launch size every trim button can be tapped, and the crop frame of the 320x240
        // video sits centred on the player's picture.
        shadowOf(Looper.getMainLooper()).idle();
        // Each button must be on screen and no narrower than its minimum width, which fails if the
        // 360dp-wide layout squeezes it.
        for (int id : new int[] {R.id.mbTrimTimeOutPoint, R.id.mbTrimTimePlus}) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() >= button.getMinimumWidth());
        }
        View crop = activity.getBinding().cropImageView;
        View picture = (View) crop.getParent();
        // Compares the aspect ratios by cross-multiplying: a 300-wide frame must be 225 high,
        // since 320 × 225 = 240 × 300 = 72000, and the 480 tolerance lets the width be off by 2
        // px.
        assertEquals(320 * crop.getHeight(), 240 * crop.getWidth(), 240 * 2);
        // The frame's centre must match the picture's centre within 1 px on each axis.
        assertEquals(picture.getWidth() / 2f, (crop.getLeft() + crop.getRight()) / 2f, 1f);
        assertEquals(picture.getHeight() / 2f, (crop.getTop() + crop.getBottom()) / 2f, 1f);
        // 0.5 s to 2.0 s (slider units are 100 ms), crop 240x200 at (40, 20)
        activity.getTrimSlider().setValues(Arrays.asList(5f, 20f));
        activity.getBinding().cropImageView.setCropRect(new Rect(40, 20, 280, 220));
        // Save with a 1.5 s range and a pro-free resolution opens the export options rather than
        // the upgrade dialog.
        click(activity.getBinding().mbSave);

        // The dialog is found by a tag equal to its class's simple name.
        VideoToGifExportOptionsDialogFragment dialog = (VideoToGifExportOptionsDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("VideoToGifExportOptionsDialogFragment");
        assertNotNull(dialog);
        // the preview renders at 144p by default
        waitUntil(() -> dialog.binding != null && dialog.binding.progressBar.getVisibility() != View.VISIBLE, 30000);
        // binding is read only after waitUntil has seen it non-null; before the preview is built
        // there is nothing to assert on.
        SettingsBinding binding = dialog.binding;
        assertEquals(binding.secondButton.getId(),
                ((MaterialButtonToggleGroup) binding.buttonGroup).getCheckedButtonId());
        // firstButton accepts the options; the export is then started for a result.
        click((MaterialButton) binding.firstButton);

        // Robolectric records startActivityForResult instead of launching the target, so the
        // performer is built by hand from the same intent.
        Intent export = shadowOf(activity).getNextStartedActivityForResult().intent;
        VideoToGifPerformerActivity performer = Robolectric.buildActivity(VideoToGifPerformerActivity.class, export).setup().get();
        // The real encoding runs here, with up to a minute of real time allowed before the test
        // fails.
        waitUntil(performer::isFinishing, 60000);
        assertEquals(Activity.RESULT_OK, shadowOf(performer).getResultCode());
        Intent result = shadowOf(performer).getResultIntent();
        // receiveResult hands the performer's result to the editor as if the export came back; the
        // checks below expect it to pass the same URI on and finish.
        shadowOf(activity).receiveResult(export, Activity.RESULT_OK, result);

        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertEquals(result.getData(), uri);
        assertTrue(activity.isFinishing());
        // The returned URI's path is opened directly as a file.
        File gif = new File(uri.getPath());
        byte[] header = new byte[10];
        try (FileInputStream in = new FileInputStream(gif)) {
            assertEquals(10, in.read(header));
        }
        // Bytes 6 to 9 of a GIF header are the screen width and height as little-endian 16-bit
        // values; 240 × 144 / 200 = 172.8, and the expected width 172 is that figure cut down, not
        // rounded.
        assertEquals("GIF89a", new String(header, 0, 6, "US-ASCII"));
        // 240x200 scaled to a short side of 144
        assertEquals(172, (header[6] & 0xff) | (header[7] & 0xff) << 8);
        assertEquals(144, (header[8] & 0xff) | (header[9] & 0xff) << 8);
        // 1.5 s at 10 fps
        int frames = Integer.parseInt(run("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", gif.getPath()).trim());
        // The 0.5 to 2.0 s range is 1.5 s, which at 10 fps gives 15 frames; one frame either way
        // is allowed at the trim edges.
        assertTrue("frames: " + frames, Math.abs(frames - 15) <= 1);
    }

    @Test
    public void withoutProLongRangesAndHigherResolutionsAskForTheUpgrade() throws Exception {
        VideoToGifActivity activity = openEditor();
        // Slider values are tenths of a second, so 0 to 50 is the whole 5 s, long enough to show
        // the remove-limit button.
        activity.getTrimSlider().setValues(Arrays.asList(0f, 50f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().btnRemoveLimit.getVisibility());
        // Save with the long range opens the upgrade dialog and not the export options.
        click(activity.getBinding().mbSave);
        ProUpgradeDialogFragment upgrade = (ProUpgradeDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment");
        assertNotNull(upgrade);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VideoToGifExportOptionsDialogFragment"));
        // Cancel must dismiss the upgrade dialog, leaving the editor as it was.
        click((MaterialButton) upgrade.binding.btnCancel);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment"));

        activity.getTrimSlider().setValues(Arrays.asList(0f, 20f));
        shadowOf(Looper.getMainLooper()).idle();
        // The button hides at 2 s, so the free length lies somewhere from 2 s up to, but not
        // including, 5 s.
        assertEquals(View.GONE, activity.getBinding().btnRemoveLimit.getVisibility());
        click(activity.getBinding().mbSave);
        VideoToGifExportOptionsDialogFragment dialog = (VideoToGifExportOptionsDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("VideoToGifExportOptionsDialogFragment");
        waitUntil(() -> dialog.binding != null && dialog.binding.progressBar.getVisibility() != View.VISIBLE, 30000);
        ((MaterialButtonToggleGroup) dialog.binding.buttonGroup).check(dialog.binding.thirdButton.getId());
        // thirdButton selects 240p, which without Pro brings up the upgrade dialog with the
        // resolution title and starts no export.
        click((MaterialButton) dialog.binding.firstButton);
        upgrade = (ProUpgradeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment");
        assertEquals(activity.getString(R.string.pro_resolution_title), upgrade.binding.tvTitle.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // a purchase made by the test's own call on the billing stand-in
        BillingManager billing = BillingManager.Companion.getInstance(activity);
        // The billing client connects at once here, and idle runs whatever that connection posted
        // to the main looper.
        billing.startConnect();
        shadowOf(Looper.getMainLooper()).idle();
        // The approval flag is static and cleared on its first use, so it only covers the
        // startPurch call that follows.
        BillingClient.approveNextPurchase();
        billing.startPurch(activity, "one_time_purchase");
        // The purchase reaches proState through the billing listener, so the test polls it instead
        // of reading it once.
        waitUntil(() -> Boolean.TRUE.equals(billing.getProState().getValue()), 10000);
        // The export dialog is still open, and the same button now lets 240p through.
        click((MaterialButton) dialog.binding.firstButton);
        Intent export = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The task travels in the intent as a Serializable under this key.
        VideoToGifTask task = (VideoToGifTask) export.getSerializableExtra("EXTRA_TASK_BUILDER_VIDEO_TO_GIF");
        // 240p asks for a short side of 240
        assertEquals(240, task.shortLength);
        // The trim range of 0 to 20 becomes 0 to 2000 ms in the task.
        assertEquals(new Pair<>(0, 2000), task.trimTime);
    }

    @Test
    public void closingTheExportCancelsItAndClearsTheCache() throws Exception {
        // Building the task directly skips the editor; the whole 320x240 frame is the crop.
        VideoToGifTask task = new VideoToGifTask(video.getPath(), null,
                new CropParams(new Rect(0, 0, 320, 240)), 180, 1.0f, 30, new Pair<>(320, 240), 6000);
        Intent intent = new Intent().putExtra("EXTRA_TASK_BUILDER_VIDEO_TO_GIF", task);
        ActivityController<VideoToGifPerformerActivity> controller =
                Robolectric.buildActivity(VideoToGifPerformerActivity.class, intent).setup();
        VideoToGifPerformerActivity performer = controller.get();
        // Clicking retryButton right after setup must end the performer as cancelled, with a toast
        // and RESULT_CANCELED.
        click(((ProgressFooterBinding) performer.bindingDelegate.getValue()).retryButton);
        assertTrue(performer.isFinishing());
        assertEquals(performer.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(performer).getResultCode());
        Thread.sleep(500);
        // The check below calls list() on the cache directory; list() gives null if the directory
        // is gone, and the length call would then throw, so the directory must stay and only be
        // emptied.
        controller.pause().stop().destroy();
        // the last video screen to close empties the cache
        assertEquals(0, new File(CachePaths.cacheDir).list().length);
    }

    @Test
    public void unreadableOrSoundOnlyFileFinishesWithAMessage() throws Exception {
        // newFile creates an empty file, which no decoder can read.
        File broken = temp.newFile("broken.mp4");
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", broken.getPath());
        // Only create() runs: the activity must give up in onCreate, before any player is made.
        VideoToGifActivity activity = Robolectric.buildActivity(VideoToGifActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        assertNull(activity.exoPlayer);
        assertEquals(activity.getString(R.string.unable_to_read_video), ShadowToast.getTextOfLatestToast());

        // a file with sound and no picture opens, then closes with the same message once probed
        ShadowToast.reset();
        File sound = new File(temp.getRoot(), "sound.mp4");
        // lavfi's sine source writes an audio-only file; run fails the test if ffmpeg exits
        // nonzero.
        run("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "sine=duration=2", "-y", sound.getPath());
        // Unlike broken.mp4, this path has a registered duration, and it gets through the full
        // setup before closing.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(sound.getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        intent = new Intent().putExtra("EXTRA_VIDEO_PATH", sound.getPath());
        VideoToGifActivity soundOnly = Robolectric.buildActivity(VideoToGifActivity.class, intent).setup().get();
        // The failure shows up only after playback has probed the file, so the test polls instead
        // of checking at once.
        waitUntil(soundOnly::isFinishing, 30000);
        // No picture size was ever found for a file without video.
        assertNull(soundOnly.videoWH);
        assertEquals(activity.getString(R.string.unable_to_read_video), ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup runs create, start and resume; the tests need both the video size and a READY player
     * before they touch the controls.
     */
    private VideoToGifActivity openEditor() throws Exception {
        Intent intent = new Intent().putExtra("EXTRA_VIDEO_PATH", video.getPath());
        ActivityController<VideoToGifActivity> controller = Robolectric.buildActivity(VideoToGifActivity.class, intent).setup();
        VideoToGifActivity activity = controller.get();
        waitUntil(() -> activity.videoWH != null && activity.exoPlayer.getPlaybackState() == Player.STATE_READY, 30000);
        return activity;
    }

    private static void click(MaterialButton button) throws Exception {
        // ClickGuard lets one click through per 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        // idle runs the work the click posted, such as a dialog's fragment transaction, so the
        // caller can find the dialog by tag right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The deadline is in real time because the export and decoding run on other threads; each pass
     * lets them work for 20 ms and then moves the looper's fake clock 50 ms, so a 30000 ms wait
     * runs at most about 1500 passes, or 75 s of looper time.
     */
    private static void waitUntil(BooleanSupplier condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).start();
        StringBuilder out = new StringBuilder();
        // stdout is read to the end before waitFor, so a tool that fills the pipe cannot block
        // while the test waits for it to exit.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        // A nonzero exit fails the test, so callers only ever get the output of a successful run.
        assertEquals(0, process.waitFor());
        return out.toString();
    }
}
