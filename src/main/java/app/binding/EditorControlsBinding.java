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

  public final MaterialButton aspectButtonA;

  public final MaterialButton aspectButtonB;

  public final MaterialButton aspectButtonC;

  public final MaterialButton aspectButtonD;

  public final MaterialButton aspectButtonE;

  public final MaterialButton aspectButtonF;

  public final CropImageView cropView;

  public final MaterialButton flipButton;

  public final MaterialTextView labelText;

  public final MaterialButtonToggleGroup modeToggleGroup;

  /**
   * A RangeSlider can hold several thumb values, unlike valueSlider, which holds a single value.
   */
  public final RangeSlider rangeSlider;

  public final MaterialButton resetButton;

  public final MaterialButton rotateButton;

  public final RelativeLayout overlayLayout;

  public final PlayerView playerView;

  public final Slider valueSlider;

  /**
   * The parameter order differs from the field order: cropView comes second, between aspectButtonA
   * and aspectButtonB, and playerView comes last, after valueSlider. Callers must follow this
   * parameter list. Swapping two MaterialButton arguments still compiles but binds the wrong
   * buttons.
   */
  public EditorControlsBinding(LinearLayoutCompat root,
      MaterialButton aspectButtonA, CropImageView cropView,
      MaterialButton aspectButtonB, MaterialButton aspectButtonC,
      MaterialButton aspectButtonD, MaterialButton aspectButtonE,
      MaterialButton aspectButtonF, MaterialButton flipButton,
      MaterialButton resetButton, MaterialButton rotateButton,
      MaterialButtonToggleGroup modeToggleGroup, MaterialTextView labelText,
      RangeSlider rangeSlider, RelativeLayout overlayLayout,
      Slider valueSlider, PlayerView playerView) {
    this.root = root;
    this.aspectButtonA = aspectButtonA;
    this.cropView = cropView;
    this.aspectButtonB = aspectButtonB;
    this.aspectButtonC = aspectButtonC;
    this.aspectButtonD = aspectButtonD;
    this.aspectButtonE = aspectButtonE;
    this.aspectButtonF = aspectButtonF;
    this.flipButton = flipButton;
    this.resetButton = resetButton;
    this.rotateButton = rotateButton;
    this.modeToggleGroup = modeToggleGroup;
    this.labelText = labelText;
    this.rangeSlider = rangeSlider;
    this.overlayLayout = overlayLayout;
    this.valueSlider = valueSlider;
    this.playerView = playerView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

}
