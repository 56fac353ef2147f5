package app.binding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the crop and player controls of the editor layout.
 */
public final class EditorControlsBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final MaterialButton btnRemoveLimit;

  public final MaterialButton mbClose;

  public final MaterialButton mbPlayPause;

  public final MaterialButton mbSave;

  public final MaterialButton mbTrimTimeCurrentPlaying;

  public final MaterialButton mbTrimTimeInPoint;

  public final CropImageView cropImageView;

  public final MaterialButton mbTrimTimeMinus;

  public final MaterialTextView mtvGifDurationS;

  public final MaterialButtonToggleGroup mbtgMbTrimTime;

  /**
   * A RangeSlider can hold several thumb values, unlike sliderCursor, which holds a single value.
   */
  public final RangeSlider rangeSlider;

  public final MaterialButton mbTrimTimeOutPoint;

  public final MaterialButton mbTrimTimePlus;

  public final RelativeLayout rl;

  public final PlayerView videoView;

  public final Slider sliderCursor;

  /**
   * The parameter order differs from the field order: cropImageView comes second, between btnRemoveLimit
   * and mbClose, and videoView comes last, after sliderCursor. Callers must follow this
   * parameter list. Swapping two MaterialButton arguments still compiles but binds the wrong
   * buttons.
   */
  public EditorControlsBinding(LinearLayoutCompat root,
      MaterialButton btnRemoveLimit, CropImageView cropImageView,
      MaterialButton mbClose, MaterialButton mbPlayPause,
      MaterialButton mbSave, MaterialButton mbTrimTimeCurrentPlaying,
      MaterialButton mbTrimTimeInPoint, MaterialButton mbTrimTimeMinus,
      MaterialButton mbTrimTimeOutPoint, MaterialButton mbTrimTimePlus,
      MaterialButtonToggleGroup mbtgMbTrimTime, MaterialTextView mtvGifDurationS,
      RangeSlider rangeSlider, RelativeLayout rl,
      Slider sliderCursor, PlayerView videoView) {
    this.root = root;
    this.btnRemoveLimit = btnRemoveLimit;
    this.cropImageView = cropImageView;
    this.mbClose = mbClose;
    this.mbPlayPause = mbPlayPause;
    this.mbSave = mbSave;
    this.mbTrimTimeCurrentPlaying = mbTrimTimeCurrentPlaying;
    this.mbTrimTimeInPoint = mbTrimTimeInPoint;
    this.mbTrimTimeMinus = mbTrimTimeMinus;
    this.mbTrimTimeOutPoint = mbTrimTimeOutPoint;
    this.mbTrimTimePlus = mbTrimTimePlus;
    this.mbtgMbTrimTime = mbtgMbTrimTime;
    this.mtvGifDurationS = mtvGifDurationS;
    this.rangeSlider = rangeSlider;
    this.rl = rl;
    this.sliderCursor = sliderCursor;
    this.videoView = videoView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

}
