/*
 * Stores the views of a card item: a thumbnail and two text lines inside a material card root.
 * Construction only copies the passed references into final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an item card.
 */
public final class ItemCardBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView subtitleText;

  // variant is not used by this binding
  public ItemCardBinding(MaterialCardView root, ImageView thumbnail, TextView titleText,
      TextView subtitleText, int variant) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Declared as View although the root is a card; read the root field instead when card methods
   * are needed.
   */
  @Override
  public View getRoot() {
    return root;
  }
}
