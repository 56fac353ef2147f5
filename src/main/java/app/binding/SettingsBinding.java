/*
 * Holds the views of one dialog layout: the constructor stores eleven views in final fields and
 * getRoot hands back the root. No lookup or null check happens here, so the caller must find and
 * pass every view.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * The views of dialog_fragment_video_to_gif_export_options. The fields are typed loosely because
 * a second constructor, for a Giphy SDK layout, once shared them.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Fields are typed wider than the views they receive, so MaterialButton, ProgressBar or
   * TextInputEditText methods need a cast; for example, fifthButton is a plain View.
   */
  public final ViewGroup rootView;
  public final ViewGroup contentContainer;
  public final View topView;
  public final TextView firstButton;
  public final TextView secondButton;
  public final View fifthButton;
  public final LinearLayout buttonGroup;
  public final View progressBar;
  public final TextView thirdButton;
  public final View inputField;
  public final TextView fourthButton;

  /**
   * Here every field receives the view its name describes.
   */
  public SettingsBinding(LinearLayoutCompat rootView, AppCompatImageView topView,
      LinearLayoutCompat contentContainer, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
      MaterialButtonToggleGroup buttonGroup, ProgressBar progressBar, TextInputEditText inputField) {
    // Five MaterialButton parameters sit in a row, so swapped arguments compile but bind the wrong
    // buttons. Parameter order also differs from field order.
    this.rootView = rootView;
    this.topView = topView;
    this.contentContainer = contentContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.buttonGroup = buttonGroup;
    this.progressBar = progressBar;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayoutCompat given to the constructor, widened to View.
    return rootView;
  }
}
