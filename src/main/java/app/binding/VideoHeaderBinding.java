/*
 * Binds a header layout with a FrameLayout root. bind looks up eleven required children by id and
 * passes them with the root to the twelve-argument constructor. An eleven-argument constructor
 * fills the same fields from an unrelated set of views, which is why most fields are declared as
 * plain View. headerBackground is the only non-final field, and only the twelve-argument
 * constructor assigns it, so after the other constructor it stays null.
 */
package app.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.GifView;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;
import com.video.widget.zwh.videowidget.app.R;

public final class VideoHeaderBinding implements e7.a_2 {
  public final View darkOverlay;
  public final FrameLayout rootLayout;
  public final TextView channelName;
  public final ConstraintLayout headerLayout;
  public final View channelAvatarContainer;
  public final TextView userName;
  public final View avatarTopGuideline;
  public final View bannerImage;
  public final View userChannelGifAvatar;
  public final View infoButton;
  public final View verifiedBadge;
  /**
   * Not final, so code holding the binding can replace this reference after construction.
   */
  public FrameLayout headerBackground;

  /**
   * Assigns strictly by position. darkOverlay gets the root view, rootLayout the buffering
   * indicator (so that indicator type must be a FrameLayout for this to compile),
   * avatarTopGuideline a ConstraintLayout, bannerImage the SurfaceView and verifiedBadge the video
   * controls.
   */
  public VideoHeaderBinding(View rootView, VideoBufferingIndicator bufferingIndicator,
      TextView textView, ConstraintLayout layout, SimpleDraweeView draweeView, TextView textView1,
      ConstraintLayout layout1, SurfaceView surfaceView, TextView textView2,
      ConstraintLayout layout2, GPHVideoControls videoControls) {
    darkOverlay = rootView;
    rootLayout = bufferingIndicator;
    channelName = textView;
    headerLayout = layout;
    channelAvatarContainer = draweeView;
    userName = textView1;
    avatarTopGuideline = layout1;
    bannerImage = surfaceView;
    userChannelGifAvatar = textView2;
    infoButton = layout2;
    verifiedBadge = videoControls;
  }

  /**
   * Checks ids in alphabetical order, from avatarTopGuideline to verifiedBadge. id is set before
   * each lookup, so the first null result of lk.h_2.D leaves id on that child, and the
   * NullPointerException message carries its resource name. darkOverlay is kept as a plain View,
   * and every other result is cast to its widget type.
   */
  public static VideoHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatarTopGuideline;
      Guideline avatarTopGuideline = (Guideline) lk.h_2.D(rootView, id);
      if (avatarTopGuideline == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      GifView bannerImage = (GifView) lk.h_2.D(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.channelAvatarContainer;
      FrameLayout channelAvatarContainer = (FrameLayout) lk.h_2.D(rootView, id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = (TextView) lk.h_2.D(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      View darkOverlay = lk.h_2.D(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = (FrameLayout) lk.h_2.D(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) lk.h_2.D(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = (ImageButton) lk.h_2.D(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = (GifView) lk.h_2.D(rootView, id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) lk.h_2.D(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = (ImageView) lk.h_2.D(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eleven children were found. The
      // twelve arguments match only the constructor below, since the other takes eleven.
      return new VideoHeaderBinding((FrameLayout) rootView, avatarTopGuideline, bannerImage,
          channelAvatarContainer, channelName, darkOverlay, headerBackground, headerLayout, infoButton,
          userChannelGifAvatar, userName, verifiedBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores each argument in the field of the same name, including headerBackground.
   */
  public VideoHeaderBinding(FrameLayout rootLayout, Guideline avatarTopGuideline, GifView bannerImage,
      FrameLayout channelAvatarContainer, TextView channelName, View darkOverlay,
      FrameLayout headerBackground, ConstraintLayout headerLayout, ImageButton infoButton,
      GifView userChannelGifAvatar, TextView userName, ImageView verifiedBadge) {
    this.rootLayout = rootLayout;
    this.avatarTopGuideline = avatarTopGuideline;
    this.bannerImage = bannerImage;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelName = channelName;
    this.darkOverlay = darkOverlay;
    this.headerBackground = headerBackground;
    this.headerLayout = headerLayout;
    this.infoButton = infoButton;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
  }
}
