/*
 * Holds twelve views of one card with a ConstraintLayout root in final fields set once by the
 * constructor. It performs no lookup, so every reference comes from the caller. Besides text,
 * icon, layout and button views, it keeps one GifView and one GPHVideoPlayerView from the Giphy
 * SDK, which callers control through this reference.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;

public final class VideoCardBinding implements e7.a_2 {
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout contentLayout;
  public final GifView gifView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final LinearLayout infoLayout;
  public final ImageView iconView;
  public final TextView captionText;
  public final ConstraintLayout footerLayout;
  public final Button actionButton;
  public final GPHVideoPlayerView videoPlayer;
  public final ImageView closeIcon;

  /**
   * Three ConstraintLayouts and three TextViews share types, so only argument order keeps each of
   * them on the right field.
   */
  public VideoCardBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, GifView gifView,
      TextView titleText, TextView subtitleText, LinearLayout infoLayout, ImageView iconView,
      TextView captionText, ConstraintLayout footerLayout, Button actionButton,
      GPHVideoPlayerView videoPlayer, ImageView closeIcon) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.iconView = iconView;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.videoPlayer = videoPlayer;
    this.closeIcon = closeIcon;
  }
}
