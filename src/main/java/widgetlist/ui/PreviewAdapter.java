/*
 * BaseAdapter that builds one full-size ImageView per CachedImage in items and loads its uri with
 * the current scaleType. Both items and scaleType are public and are read on each getView call.
 * Views are never recycled, because the passed-in view is ignored.
 */
package widgetlist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.configure.BaseConfigureActivity;
import model.CachedImage;

import com.dalvanex.picturewidget.common.ktx.ImageExtKt;

import java.util.ArrayList;

public final class PreviewAdapter extends BaseAdapter {
  public final Context context;
  public ImageView.ScaleType scaleType;
  public final ArrayList<CachedImage> items;

  public PreviewAdapter(BaseConfigureActivity context) {
    this.context = context;
    items = new ArrayList<>();
    // CENTER_CROP is the default, and a new scaleType applies to the views built after the change.
    scaleType = ImageView.ScaleType.CENTER_CROP;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int itemPosition) {
    // Returns the boxed position itself, not the CachedImage at that position.
    return itemPosition;
  }

  @Override
  public long getItemId(int itemPosition) {
    return itemPosition;
  }

  @Override
  public View getView(int position, View view, @NonNull ViewGroup parentGroup) {
    View itemView;
    if (items.isEmpty()) {
      // With no items, a plain empty View comes back.
      itemView = new View(context);
    } else {
      ImageView imageView = new ImageView(parentGroup.getContext());
      imageView.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      imageView.setScaleType(scaleType);
      var cachedImage = items.get(position);
      ImageExtKt.load(imageView, cachedImage.getUri());
      itemView = imageView;
    }
    return itemView;
  }
}
