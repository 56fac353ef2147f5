/*
 * Builds one of several values for a VideoToGifActivity, chosen by the index fixed at
 * construction: the inflated editor layout binding (0), the video path from the launching intent
 * (1), a DispatchTask (2), the trim range slider (3), the video's duration in milliseconds (4), or
 * the player view (any other index). As a Kotlin Function0, each instance is a no-argument
 * function, and its invoke() computes the value again on every call. Cases 3 and default read
 * through the activity's getBinding(), and case 4 reads through its getVideoPath().
 */
package app.solribex;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;

import ads.client.DispatchTask;

import app.binding.EditorControlsBinding;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityLazyLoader extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch of invoke(); any value outside 0 to 4 falls to the default branch, which
     * returns the player view.
     */
    public final int index;
    public final VideoToGifActivity activity;
    
    public ActivityLazyLoader(VideoToGifActivity hostActivity, int valueIndex) {
        // Passes arity 0 to Kotlin's Lambda base, matching the no-argument invoke() of Function0.
        super(0);
        this.index = valueIndex;
        this.activity = hostActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 1:
                VideoToGifActivity pathOwner = activity;
                Intent intent = pathOwner.getIntent();
                // Throws a NullPointerException with the name "intent" if the activity has no
                // intent.
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                BaseBundle extras = intent.getExtras();
                // A launching intent with no extras fails here instead of yielding a null path.
                Intrinsics.checkNotNull(extras);
                Object videoPathExtra = extras.get("EXTRA_VIDEO_PATH");
                // A missing key gives null from the bundle; a value of any type other than String
                // makes the cast throw ClassCastException.
                return (String) videoPathExtra;
            case 2:
                return new DispatchTask(9, activity);
            case 0:
                // Inflates against the activity's own inflater so the layout gets the activity's
                // theme.
                LayoutInflater from = this.activity.getLayoutInflater();

                int layoutId = R.layout.activity_video_to_gif;
                // With a null parent and attachToRoot false, the inflated tree is returned on its
                // own and is not attached to any view here.
                View inflate = from.inflate(layoutId, null, false);
                // missingId always holds the ID currently being looked up, so when a lookup fails
                // it names the first absent view for the error thrown after the nested checks.
                int missingId = R.id.acivText;
                // This view must be present for inflation to succeed, even though the binding
                // constructor below does not receive it.
                AppCompatImageView acivText = (AppCompatImageView) ViewBindings.findChildViewById(inflate, missingId);
                if (acivText != null) {
                    missingId = R.id.btnRemoveLimit;
                    MaterialButton btnRemoveLimit = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                    if (btnRemoveLimit != null) {
                        missingId = R.id.cropImageView;
                        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(inflate, missingId);
                        if (cropImageView != null) {
                            missingId = R.id.mbClose;
                            MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                            if (closeButton != null) {
                                missingId = R.id.mbPlayPause;
                                MaterialButton playPauseButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                if (playPauseButton != null) {
                                    missingId = R.id.mbSave;
                                    MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                    if (saveButton != null) {
                                        missingId = R.id.mbTrimTimeCurrentPlaying;
                                        MaterialButton currentPositionButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                        if (currentPositionButton != null) {
                                            missingId = R.id.mbTrimTimeInPoint;
                                            MaterialButton inPointButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                            if (inPointButton != null) {
                                                missingId = R.id.mbTrimTimeMinus;
                                                MaterialButton minusButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                                if (minusButton != null) {
                                                    missingId = R.id.mbTrimTimeOutPoint;
                                                    MaterialButton outPointButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                                    if (outPointButton != null) {
                                                        missingId = R.id.mbTrimTimePlus;
                                                        MaterialButton plusButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
                                                        if (plusButton != null) {
                                                            missingId = R.id.mbtgMbTrimTime;
                                                            MaterialButtonToggleGroup trimPointToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate, missingId);
                                                            if (trimPointToggleGroup != null) {
                                                                missingId = R.id.mtvGifDurationS;
                                                                MaterialTextView gifDurationText = (MaterialTextView) ViewBindings.findChildViewById(inflate, missingId);
                                                                if (gifDurationText != null) {
                                                                    missingId = R.id.rangeSlider;
                                                                    RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(inflate, missingId);
                                                                    if (rangeSlider != null) {
                                                                        missingId = R.id.rl;
                                                                        RelativeLayout videoContainer = (RelativeLayout) ViewBindings.findChildViewById(inflate, missingId);
                                                                        if (videoContainer != null) {
                                                                            missingId = R.id.sliderCursor;
                                                                            Slider slider = (Slider) ViewBindings.findChildViewById(inflate, missingId);
                                                                            if (slider != null) {
                                                                                missingId = R.id.videoView;
                                                                                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, missingId);
                                                                                if (playerView != null) {
                                                                                    // The layout's top element is cast to
                                                                                    // LinearLayoutCompat; a different root type would
                                                                                    // throw ClassCastException here.
                                                                                    LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                                                                                    // Arguments must follow the order of
                                                                                    // EditorControlsBinding's constructor: the root
                                                                                    // first, then the views in the order they were
                                                                                    // looked up.
                                                                                    return new EditorControlsBinding(root, btnRemoveLimit, cropImageView, closeButton, playPauseButton, saveButton, currentPositionButton, inPointButton, minusButton, outPointButton, plusButton, trimPointToggleGroup, gifDurationText, rangeSlider, videoContainer, slider, playerView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. For example, if R.id.mbSave is absent,
                // the checks stop at that step and the message carries that ID's full resource
                // name, such as "package:id/mbSave".
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                VideoToGifActivity sliderOwner = activity;
                // Returns the trim RangeSlider from the existing binding; no new view is created.
                return sliderOwner.getBinding().rangeSlider;
            case 4:
                VideoToGifActivity videoOwner = activity;
                String path = videoOwner.getVideoPath();
                // A null path throws here, before any retriever is created.
                Intrinsics.checkNotNullParameter(path, "path");
                // Reads the duration of the file at the activity's video path and returns it as
                // an Integer, or null.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    // A path that cannot be opened throws here; the catch below turns that into a
                    // null result.
                    mediaMetadataRetriever.setDataSource(path);
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A file whose metadata has no duration entry throws here and is also mapped
                    // to null by the catch.
                    Intrinsics.checkNotNull(extractMetadata);
                    // The duration string is in milliseconds; text that is not a whole int throws
                    // NumberFormatException, which the catch turns into null.
                    Integer valueOf = Integer.valueOf(Integer.parseInt(extractMetadata));
                    // Integer.valueOf never gives null, so only the zero test matters: "45000"
                    // returns 45000, while "0" returns null, so a zero-length file looks the same
                    // to the caller as an unreadable one.
                    return (valueOf == null || valueOf.intValue() != 0) ? valueOf : null;
                } catch (Exception unused) {
                    return null;
                } finally {
                    try {
                        // Runs on every path, including both returns, so the retriever is always
                        // released; an IOException from release() is dropped so cleanup never
                        // replaces the value already chosen.
                        mediaMetadataRetriever.release();
                    } catch (IOException ignored) {
                    }
                }
            default:
                VideoToGifActivity playerOwner = activity;
                // The default case hands back the PlayerView from the binding, for any index not
                // matched above.
                return playerOwner.getBinding().videoView;
        }
    }
}
