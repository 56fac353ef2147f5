/*
 * Keeps the views of a preview card: an image, a shaped image, a caption and an inner constraint
 * layout, all under a card root. The fields are set once by the constructor and never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an item preview card.
 */
public final class ItemPreviewBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ConstraintLayout layout;

  public final ImageView imageView;

  public final TextView captionText;

  public final ShapeableImageView shapeImage;

  /**
   * The arguments run image, shaped image, inner layout, caption, which differs from the field
   * order; follow this parameter list when constructing.
   */
  public ItemPreviewBinding(MaterialCardView root, ImageView imageView,
      ShapeableImageView shapeImage, ConstraintLayout layout, TextView captionText) {
    this.root = root;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.layout = layout;
    this.captionText = captionText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
