/*
 * Binds a layout with a FrameLayout root, exposing its left, center and right areas, a picture
 * container, a background image, an info row and an AdapterViewFlipper. bind looks up seven
 * required children and hands them to the FrameLayout-typed constructor. The other constructor
 * fills the same fields from a different set of view types, which is why the fields are declared
 * as broad View and ViewGroup types. getRoot returns the stored root either way.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.video.widget.zwh.videowidget.app.R;

public final class PhotoWidgetBinding implements androidx.viewbinding.ViewBinding {
  public final View rootView;
  public final View areaLeft;
  public final ViewGroup pictureContainer;
  public final ImageView widgetBackground;
  public final View pictureFlipper;
  public final View widgetInfo;
  public final View areaCenter;
  public final View areaRight;
  public final View widgetFrame;

  /**
   * Mapping is by position. areaLeft gets an ImageButton, pictureContainer a ConstraintLayout and
   * widgetBackground an ImageView.
   */
  public PhotoWidgetBinding(View rootView, ImageButton imageButton, ConstraintLayout layout,
      ImageView animationView, ProgressBar progressBar, ImageView animationView1,
      View view, ImageButton button, ImageButton button1) {
    // Besides the three named above, pictureFlipper gets the ProgressBar and widgetInfo the second
    // ImageView. areaCenter gets the plain View, and areaRight and widgetFrame get the two
    // trailing ImageButtons.
    this.rootView = rootView;
    areaLeft = imageButton;
    pictureContainer = layout;
    widgetBackground = animationView;
    pictureFlipper = progressBar;
    widgetInfo = animationView1;
    areaCenter = view;
    areaRight = button;
    widgetFrame = button1;
  }

  /**
   * Requires area_center, area_left and area_right, then fl_picture_container,
   * iv_widget_background, photo_widget_info and vf_picture. The first lookup that returns null
   * ends the block with id still set to that child, and the NullPointerException names its
   * resource.
   */
  public static PhotoWidgetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.area_center;
      FrameLayout areaCenter = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaCenter == null) {
        break missingId;
      }

      id = R.id.area_left;
      FrameLayout areaLeft = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaLeft == null) {
        break missingId;
      }

      id = R.id.area_right;
      FrameLayout areaRight = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (areaRight == null) {
        break missingId;
      }

      // The root is cast only after the three area lookups succeed. A missing area is therefore
      // reported before a root of the wrong type would throw ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.fl_picture_container;
      FrameLayout pictureContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.iv_widget_background;
      ImageView widgetBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widgetBackground == null) {
        break missingId;
      }

      id = R.id.photo_widget_info;
      LinearLayout widgetInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widgetInfo == null) {
        break missingId;
      }

      id = R.id.vf_picture;
      AdapterViewFlipper pictureFlipper = (AdapterViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pictureFlipper == null) {
        break missingId;
      }

      // rootFrame is passed twice, as the root and as widgetFrame, so both fields point to the
      // same view. Every argument is a FrameLayout, ImageView, LinearLayout or AdapterViewFlipper,
      // so only the constructor below matches; the positional one needs ImageButtons in several
      // slots.
      return new PhotoWidgetBinding(rootFrame, areaCenter, areaLeft, areaRight, rootFrame,
          pictureContainer, widgetBackground, widgetInfo, pictureFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parameters and fields line up by name here, unlike the positional constructor above.
   */
  public PhotoWidgetBinding(FrameLayout rootView, FrameLayout areaCenter, FrameLayout areaLeft,
      FrameLayout areaRight, FrameLayout widgetFrame, FrameLayout pictureContainer,
      ImageView widgetBackground, LinearLayout widgetInfo, AdapterViewFlipper pictureFlipper) {
    this.rootView = rootView;
    this.areaCenter = areaCenter;
    this.areaLeft = areaLeft;
    this.areaRight = areaRight;
    this.widgetFrame = widgetFrame;
    this.pictureContainer = pictureContainer;
    this.widgetBackground = widgetBackground;
    this.widgetInfo = widgetInfo;
    this.pictureFlipper = pictureFlipper;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
