/*
 * Shows a row of cached photos, each inflated from item_preview_photo with a picture and a delete
 * button, and loads each photo's URL into its picture on bind. The two function fields are read at
 * click time by the ItemClickListeners that PreviewPhotoViewHolder installs. One listener handles
 * a tap on the tile and one a tap on the delete button, and each is called with the holder's
 * adapter position and the tapped view. DiffCallback type 1 compares photos by equals for both
 * checks.
 */
package widgetlist.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;

import app.binding.ImageOverlayBinding;
import kotlin.jvm.functions.Function2;
import model.CachedImage;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PreviewPhotoAdapter extends ListAdapter {
    /**
     * Stays null until a caller sets it; while null, a tap does nothing.
     */
    public Function2 onPhotoClick;
    public Function2 onDeleteClick;

    public PreviewPhotoAdapter() {
        super(new DiffCallback(1));
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // The cast runs before the null check, so only PreviewPhotoViewHolder instances are
        // accepted.
        PreviewPhotoViewHolder photoHolder = (PreviewPhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(photoHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        CachedImage photo = (CachedImage) item;

        ShapeableImageView shapeImage = photoHolder.binding.shapeImage;
        Intrinsics.checkNotNullExpressionValue(shapeImage, "binding.ivPicture");
        // The URL is handed to ImageExtKt.load each time the row is bound, including when a
        // recycled holder shows a different photo.
        ImageExtKt.load(shapeImage, photo.getUrl());
    }

    //创建ViewHolder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_photo, parent, false);
        // Lookups run delete button first, then picture; the first one missing is named in the
        // exception below.
        int id = R.id.btn_delete;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.iv_picture;
            ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(inflate, id);
            if (shapeImage != null) {
                // The cast assumes the layout root is a FrameLayout, which PreviewPhotoViewHolder
                // also relies on.
                FrameLayout root = (FrameLayout) inflate;
                ImageOverlayBinding binding = new ImageOverlayBinding(root, imageView, shapeImage);
                return new PreviewPhotoViewHolder(this, binding);
            }
        }

        String msg = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
