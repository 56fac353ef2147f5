/*
 * Wraps one image view and one shaped image view together with their layout root, so callers reach
 * them through fields instead of lookups. The two constructors accept either a frame layout or a
 * constraint layout as root, and they take the two image arguments in opposite orders.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an image and a shaped image over a frame or constraint layout root.
 */
public final class ImageOverlayBinding implements ViewBinding {
  /**
   * Typed as ViewGroup so that either constructor's root type fits; cast it to reach
   * layout-specific APIs.
   */
  public final ViewGroup root;

  public final ImageView imageView;

  public final ShapeableImageView shapeImage;

  public ImageOverlayBinding(FrameLayout root, ImageView imageView,
      ShapeableImageView shapeImage) {
    this.root = root;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
  }

  /**
   * Here the shaped image comes before the plain image, the reverse of the frame layout
   * constructor, so callers must follow each constructor's own order.
   */
  public ImageOverlayBinding(ConstraintLayout root, ShapeableImageView shapeImage,
      ImageView imageView) {
    this.root = root;
    this.shapeImage = shapeImage;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
