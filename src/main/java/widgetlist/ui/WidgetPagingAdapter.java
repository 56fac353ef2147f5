/*
 * Pages WidgetSaveRequest items into widget tiles. onCreateViewHolder inflates the info card and
 * resolves four child views, and onBindViewHolder fills them from the item: a picture, an ID
 * caption, a GIF tag and a frame whose padding and background come from item.detail. Taps go
 * through InfoViewHolder to onItemClick, which is read at tap time and may stay null. setCallback
 * adds load-state listeners to the paging machinery.
 */
package widgetlist.ui;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import androidx.viewbinding.ViewBindings;

import app.binding.ItemPreviewBinding;
import model.WidgetDetail;
import model.WidgetSaveRequest;
import model.FrameType;
import model.WidgetType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetPagingAdapter extends PagingDataAdapter<WidgetSaveRequest, InfoViewHolder> {
  /**
   * Called with the tapped tile's position and view.
   */
  public Function2 onItemClick;

  public WidgetPagingAdapter() {
    super(new DiffCallback(5));
  }

  /**
   * Load-state listeners are kept by the paging differ; the current state is delivered at once.
   */
  public final void setCallback(Function1 listener) {
    addLoadStateListener(listener);
  }

  @Override
  public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).
        inflate(R.layout.item_widget_info, parent, false);
    // Remember which child is looked up, so a missing one can be reported.
    int missingId = R.id.iv_gif_tag;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gif_tag);
    if (imageView != null) {
      // Each lookup runs only after the previous one succeeds, and missingId is advanced just
      // before it, so the exception names the first absent view.
      missingId = R.id.iv_widget_picture;
      ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_widget_picture);
      if (shapeImage != null) {
        missingId = R.id.layout_photo_container;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_photo_container);
        if (layout != null) {
          missingId = R.id.tv_title;
          TextView captionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
          if (captionText != null) {
            ItemPreviewBinding binding =
                new ItemPreviewBinding((MaterialCardView) view, imageView, shapeImage, layout, captionText);
            return new InfoViewHolder(this, binding);
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
    // Reading the item also tells the differ which position was accessed last.
    WidgetSaveRequest item = getItem(position);
    // A null item is a placeholder, and then nothing is rebound, so a recycled holder keeps its
    // old tile.
    if (item != null) {
      var images = item.images;
      boolean notEmpty = !images.isEmpty();
      ItemPreviewBinding binding = holder.binding;
      // Only the first image is previewed; an empty list shows the broken-image icon instead,
      // which also replaces a recycled picture.
      if (notEmpty) {
        ImageExtKt.load(binding.shapeImage, CollectionsKt.first(images).imageUri);
      } else {
        binding.shapeImage.setImageResource(R.drawable.ic_round_broken_image_24);
      }
      // For example, widgetId 42 gives the caption ID: 42.
      binding.captionText.setText("ID: " + item.info.widgetId);
      boolean gifVisible = WidgetType.GIF.equals(item.info.widgetType);
      // GONE rather than INVISIBLE, so the tag takes no space on non-GIF tiles.
      binding.imageView.setVisibility(gifVisible ? View.VISIBLE : View.GONE);
      WidgetDetail detail = item.detail;
      if (detail != null) {
        // Padding of 10dp and the frame background are applied only when detail exists. Otherwise
        // they are reset, because holders are recycled.
        int paddingPx = UIExtKt.getDp(10f);
        binding.layout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        FrameType frameType = detail.type;
        // Both BUILD_IN and IMAGE frames draw their background from frameUri and fall back to the
        // card color when it is null.
        if (FrameType.BUILD_IN.equals(frameType) || FrameType.IMAGE.equals(frameType)) {
          Uri imageUri = detail.frameUri;
          if (imageUri != null) {
            ImageExtKt.loadToBackground(binding.layout, imageUri);
          } else {
            binding.layout.setBackgroundResource(
                com.dalvanex.picturewidget.common.R.color.card_background_color);
          }
        } else if (FrameType.COLOR.equals(frameType)) {
          String colorHex = detail.frameColor;
          if (colorHex != null) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse, which would fail this bind.
            int color = Color.parseColor(colorHex);
            binding.layout.setBackgroundColor(color);
          } else {
            binding.layout.setBackgroundResource(
                com.dalvanex.picturewidget.common.R.color.card_background_color);
          }
        } else {
          binding.layout.setBackgroundResource(
              com.dalvanex.picturewidget.common.R.color.card_background_color);
        }

      } else {
        binding.layout.setPadding(0, 0, 0, 0);
        binding.layout.setBackground(null);
      }
    }
  }
}
