package tc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.giphy.sdk.ui.views.GifView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Shared by two layouts, with fields typed loosely enough for both constructors. The field names
 * match the second constructor only. Under the first, the same fields hold other kinds of views.
 */
public final class SettingsBinding implements e7.a_2 {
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
   * Mapping is by position. For example, fifthButton gets the CoordinatorLayout, progressBar the
   * GifView and inputField the ImageView.
   */
  public SettingsBinding(FrameLayout frameLayout, NestedScrollView scrollView, FrameLayout frameLayout1,
      TextView textView, TextView textView1, CoordinatorLayout coordinatorLayout,
      LinearLayout linearLayout, GifView gifView, TextView textView2, ImageView imageView,
      TextView textView3) {
    rootView = frameLayout;
    contentContainer = scrollView;
    topView = frameLayout1;
    firstButton = textView;
    secondButton = textView1;
    fifthButton = coordinatorLayout;
    buttonGroup = linearLayout;
    progressBar = gifView;
    thirdButton = textView2;
    inputField = imageView;
    fourthButton = textView3;
  }

  /**
   * Here every field receives the view its name describes.
   */
  public SettingsBinding(LinearLayoutCompat rootView, AppCompatImageView topView,
      LinearLayoutCompat contentContainer, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
      MaterialButtonToggleGroup buttonGroup, ProgressBar progressBar, TextInputEditText inputField) {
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
}
