/*
 * Groups sixteen views of one card with a FrameLayout root into final fields that the constructor
 * sets once. It does no lookup itself, so every view comes from the caller. The views include
 * three LinearLayout and TextView row pairs, two GPHMediaView fields and one GPHVideoPlayerView
 * from the Giphy SDK, which callers drive through these references.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public final class MediaCardBinding implements e7.a_2 {
  public final FrameLayout rootFrame;
  public final ConstraintLayout contentLayout;
  public final TextView titleText;
  public final ConstraintLayout topLayout;
  public final ConstraintLayout bottomLayout;
  /**
   * firstRow, secondRow and thirdRow each pair with the TextView that follows them in the
   * parameter list.
   */
  public final LinearLayout firstRow;
  public final TextView firstText;
  public final LinearLayout secondRow;
  public final TextView secondText;
  public final LinearLayout thirdRow;
  public final TextView thirdText;
  public final GPHMediaView firstMedia;
  public final ConstraintLayout mediaLayout;
  public final GPHMediaView secondMedia;
  public final ImageView badgeIcon;
  public final GPHVideoPlayerView videoPlayer;

  /**
   * Many parameters share a type: four ConstraintLayouts, four TextViews, three LinearLayouts and
   * two GPHMediaViews. Argument order is the only thing that ties each of these views to its
   * field.
   */
  public MediaCardBinding(FrameLayout rootFrame, ConstraintLayout contentLayout, TextView titleText,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, LinearLayout firstRow,
      TextView firstText, LinearLayout secondRow, TextView secondText, LinearLayout thirdRow,
      TextView thirdText, GPHMediaView firstMedia, ConstraintLayout mediaLayout,
      GPHMediaView secondMedia, ImageView badgeIcon, GPHVideoPlayerView videoPlayer) {
    this.rootFrame = rootFrame;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstRow = firstRow;
    this.firstText = firstText;
    this.secondRow = secondRow;
    this.secondText = secondText;
    this.thirdRow = thirdRow;
    this.thirdText = thirdText;
    this.firstMedia = firstMedia;
    this.mediaLayout = mediaLayout;
    this.secondMedia = secondMedia;
    this.badgeIcon = badgeIcon;
    this.videoPlayer = videoPlayer;
  }
}
