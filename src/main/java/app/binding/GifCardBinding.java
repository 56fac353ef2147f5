/*
 * Holds direct references to twelve views of one card layout and does no lookup, so the caller
 * must pass every view. Each field is final and set only in the constructor, so a binding never
 * changes after it is created. It keeps two separate GifView fields, gifView and mediaView,
 * alongside text, icon, layout and button views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;

public final class GifCardBinding implements e7.a_2 {
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout contentLayout;
  public final GifView gifView;
  public final TextView titleText;
  public final TextView detailText;
  public final LinearLayout infoLayout;
  public final ImageView iconView;
  public final TextView captionText;
  public final ConstraintLayout footerLayout;
  public final GifView mediaView;
  public final Button actionButton;
  public final ImageView closeIcon;

  /**
   * Arguments are stored by position. Passing two views of the same type in swapped order still
   * compiles but binds each to the other's field.
   */
  public GifCardBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, GifView gifView,
      TextView titleText, TextView detailText, LinearLayout infoLayout, ImageView iconView,
      TextView captionText, ConstraintLayout footerLayout, GifView mediaView, Button actionButton,
      ImageView closeIcon) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.titleText = titleText;
    this.detailText = detailText;
    this.infoLayout = infoLayout;
    this.iconView = iconView;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.mediaView = mediaView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
  }
}
