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
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;

import app.binding.ItemPreviewBinding;
import app.data.CachedImage;
import app.data.WidgetDetail;
import app.data.WidgetSaveRequest;
import app.data.type.FrameType;
import app.data.type.WidgetType;
import app.paging.a3_2;
import app.paging.c4_2;
import app.paging.y_2;
import app.paging.z2_2;
import uk.f0_2;
import uk.j1_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Items and count are read through the differ, never from a local list. Binding a position also
 * reports that position to the differ.
 */
public final class WidgetPagingAdapter extends RecyclerView.Adapter<InfoViewHolder> {
  @NonNull
  public final g6.h_2 differ;
  public kk.e_2 loadStateListener;
  public boolean restorePolicyApplied;

  public WidgetPagingAdapter() {
    DiffCallback diffCallback = new DiffCallback(5);
    j1_2 mainDispatcher = zk.n_2.a;
    al.d_2 workerDispatcher = f0_2.a;
    AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
    // The differ posts list changes back to this adapter through AdapterListUpdateCallback.
    this.differ = new g6.h_2(diffCallback, updateCallback, mainDispatcher, workerDispatcher);

    // This calls super directly so restorePolicyApplied stays false for this default. Only a later
    // call through the override marks the policy as chosen by a caller.
    super.setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
    registerAdapterDataObserver(new z2_2(this));
    addLoadStateListener(new a3_2(this));
  }

  @Override
  public void setStateRestorationPolicy(@NonNull StateRestorationPolicy strategy) {
    restorePolicyApplied = true;
    super.setStateRestorationPolicy(strategy);
  }

  /**
   * Listeners live in a copy-on-write list, so adding one while states are being delivered does
   * not disturb that delivery.
   */
  public final void addLoadStateListener(kk.c_2 listener) {
    g6.e_2 differBase = (g6.e_2) differ.X;
    t4.n_2 loadStates = differBase.e;
    ((CopyOnWriteArrayList) loadStates.r).add(listener);
    // Deliver the current state at once if there is one.
    y_2 current = loadStates.g();
    if (current != null) {
      listener.invoke(current);
    }
  }

  @Override
  public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).
        inflate(R.layout.item_widget_info, parent, false);
    // Remember which child is looked up, so a missing one can be reported.
    int missingId = R.id.iv_gif_tag;
    ImageView imageView = (ImageView) lk.h_2.D(view, R.id.iv_gif_tag);
    if (imageView != null) {
      missingId = R.id.iv_widget_picture;
      ShapeableImageView shapeImage = (ShapeableImageView) lk.h_2.D(view, R.id.iv_widget_picture);
      if (shapeImage != null) {
        missingId = R.id.layout_photo_container;
        ConstraintLayout layout = (ConstraintLayout) lk.h_2.D(view, R.id.layout_photo_container);
        if (layout != null) {
          missingId = R.id.tv_title;
          TextView captionText = (TextView) lk.h_2.D(view, R.id.tv_title);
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
    Object loaded;
    try {
      // The flag is true only during this lookup. The finally block clears it even if the lookup
      // throws.
      differ.g = true;
      g6.e_2 differBase = (g6.e_2) differ.X;
      differBase.h = true;
      // The last accessed position is recorded before the item is fetched.
      differBase.i = position;
      c4_2 hintReceiver = differBase.d;
      if (hintReceiver != null) {
        hintReceiver.f(differBase.c.a(position));
      }
      loaded = differBase.c.c(position);
    } finally {
      differ.g = false;
    }
    WidgetSaveRequest item = (WidgetSaveRequest) loaded;
    // A null item leaves the holder showing its previous contents.
    if (item != null) {
      var images = item.images();
      boolean notEmpty = !images.isEmpty();
      ItemPreviewBinding binding = holder.binding;
      if (notEmpty) {
        ShapeableImageView shapeImage = binding.shapeImage;
        ImageExtKt.load(shapeImage, ((CachedImage) zj.r.R(images)).uri);
      } else {
        binding.shapeImage.setImageResource(R.drawable.ic_round_broken_image_24);
      }
      // The caption reads, for example, "ID: 42".
      binding.captionText.setText("ID: " + item.info.id);
      boolean gifVisible = WidgetType.GIF.equals(item.info.type);
      binding.imageView.setVisibility(gifVisible ? View.VISIBLE : View.GONE);
      WidgetDetail detail = item.detail;
      if (detail != null) {
        // Padding of 10dp is applied only when detail exists. Otherwise it is reset to 0, because
        // holders are recycled.
        int dp = UIExtKt.getDp(10f);
        binding.layout.setPadding(dp, dp, dp, dp);
        FrameType frameType = detail.frameType;
        if (FrameType.BUILD_IN.equals(frameType) || FrameType.IMAGE.equals(frameType)) {
          Uri imageUri = detail.imageUri;
          if (imageUri != null) {
            ImageExtKt.loadToBackground(binding.layout, imageUri);
          } else {
            binding.layout.setBackgroundResource(
                com.dalvanex.picturewidget.common.R.color.card_background_color);
          }
        } else if (FrameType.COLOR.equals(frameType)) {
          String colorHex = detail.colorHex;
          if (colorHex != null) {
            // parseColor throws IllegalArgumentException on malformed text. It accepts forms such
            // as "#FF0000", which gives 0xFFFF0000.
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
      }
    }
  }

  @Override
  public void setHasStableIds(boolean hasStableIds) {
    // Stable ids are always rejected.
    throw new UnsupportedOperationException("Stable ids are unsupported on PagingDataAdapter.");
  }

  @Override
  public long getItemId(int position) {
    return super.getItemId(position);
  }

  @Override
  public int getItemCount() {
    // The count comes only from the differ.
    return ((g6.e_2) differ.X).c.g();
  }

}
