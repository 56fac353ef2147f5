/*
 * Shows a list of PickerEvent items as frame-preview tiles. As a ListAdapter it diffs each
 * submitted list with DiffCallback. onCreateViewHolder inflates the preview layout and binds its
 * two image views, and onBindViewHolder records the item on the holder and sets both views from
 * the ordinal of the item's frame type. itemClickListener is handed to every SelectableViewHolder
 * it creates.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ImageOverlayBinding;
import app.configure.ConfigureObserver;
import model.PickerEvent;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;

public final class ItemAdapter extends ListAdapter<PickerEvent, SelectableViewHolder> {
  /**
   * One listener instance is shared by all holders; it arrives as a ConfigureObserver and is
   * stored as a Kotlin Function1.
   */
  public final kotlin.jvm.functions.Function1 itemClickListener;

  public ItemAdapter(ConfigureObserver itemClickListener) {
    super(new DiffCallback(4));
    this.itemClickListener = itemClickListener;
  }

  @Override
  public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_widget_frame_preview, parent, false);
    // Remember which child is looked up, so a missing one can be reported.
    int missingId = R.id.iv_frame;
    ShapeableImageView shapeImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_frame);
    // iv_icon is looked up only when iv_frame exists, so the first missing child is the one
    // reported.
    if (shapeImage != null) {
      missingId = R.id.iv_icon;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_icon);
      if (imageView != null) {
        // The inflated root is cast to ConstraintLayout, so the layout's root must be that type.
        ImageOverlayBinding binding = new ImageOverlayBinding((ConstraintLayout) view, shapeImage, imageView);
        return new SelectableViewHolder(binding, itemClickListener);
      }
    }
    // For example, with iv_frame present but iv_icon absent, missingId already holds iv_icon, and
    // its resource name goes into the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position) {
    PickerEvent item = getItem(position);
    // The item is set before the switch, so even an unmatched frame type updates it.
    holder.selectedItem = item;
    // The preview is chosen by the position of the frame type in its enum.
    switch (item.frameType.ordinal()) {
      // Only this case loads a user image. With a null uri, shapeImage is cleared, so a recycled
      // holder does not keep the image it showed before.
      case 4 -> {
        if (item.uri != null) {
          ImageExtKt.load(holder.binding.shapeImage, item.uri);
        } else {
          holder.binding.shapeImage.setImageDrawable(null);
        }
        holder.binding.imageView.setBackgroundResource(R.drawable.shape_photo_frame_preview_icon_bg);
        // The transparent image hides any icon left from an earlier bind, leaving only the
        // background shape.
        holder.binding.imageView.setImageResource(android.R.color.transparent);
      }
      case 1 -> {
        holder.binding.shapeImage.setImageResource(
            com.dalvanex.picturewidget.common.R.color.default_color_primary);
        holder.binding.imageView.setBackgroundResource(R.drawable.shape_photo_frame_preview_icon_bg);
        holder.binding.imageView.setImageResource(R.drawable.ve_system);
      }
      case 3 -> {
        holder.binding.shapeImage.setImageResource(
            R.drawable.shape_photo_frame_preview_bg);
        holder.binding.imageView.setBackgroundResource(R.drawable.shape_photo_frame_preview_icon_bg);
        holder.binding.imageView.setImageResource(com.dalvanex.picturewidget.common.R.drawable.ic_outline_image_24);
      }
      // This is the only case that clears the icon background, leaving the disable icon over the
      // plain background color.
      case 0 -> {
        holder.binding.shapeImage.setImageResource(com.dalvanex.picturewidget.common.R.color.default_color_background);
        holder.binding.imageView.setBackgroundResource(android.R.color.transparent);
        holder.binding.imageView.setImageResource(R.drawable.ve_disable);
      }
      case 2 -> {
        holder.binding.shapeImage.setImageResource(R.drawable.palette);
        holder.binding.imageView.setBackgroundResource(R.drawable.shape_photo_frame_preview_icon_bg);
        holder.binding.imageView.setImageResource(R.drawable.ve_palette);
      }
      // Any other ordinal changes no view, so a recycled holder keeps whatever a previous bind
      // showed.
      default -> {
      }
    }
  }
}
