/*
 * Applies one kind of value pushed to the configure screen to BaseConfigureActivity's views or
 * adapters, with kind choosing which. Scale types, frame backgrounds, colours and image URIs
 * restyle the preview. Item lists go through updateItems and refill either the photo adapters or
 * the frame option adapter. An auto-play interval starts or stops the picture flipper, and a
 * picked frame option opens a colour dialog or a file picker, or sets the source type. invoke
 * returns Unit in every branch.
 */
package app.configure;

import android.graphics.Color;
import android.net.Uri;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.ImageExtKt;
import com.dalvanex.picturewidget.common.view.MaterialColorPickerDialog;

import model.PickerEvent;
import model.FrameType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.AutoPlayInterval;
import model.ScaleType;

import widgetlist.ui.ItemAdapter;
import widgetlist.ui.PreviewAdapter;
import widgetlist.ui.PreviewPhotoAdapter;

public final class ConfigureObserver extends Lambda implements Function1 {
   /**
    * Fixed at construction, and both invoke and updateItems switch on it; ConfigureProvider builds
    * one with kind 7 for frame option clicks.
    */
   public final int kind;
   public final BaseConfigureActivity activity;

   public ConfigureObserver(BaseConfigureActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Kind 4 fills both the photo strip and the preview flipper from items; every other kind,
    * including 5, hands items straight to the frame option adapter.
    */
   public final void updateItems(List items) {
      switch(this.kind) {
      case 4:
         ListAdapter photoAdapter = (PreviewPhotoAdapter)this.activity.previewPhotoAdapter.getValue();
         photoAdapter.submitList(kotlin.collections.CollectionsKt.toList((Iterable)items));
         ((AdapterViewFlipper)this.activity.getBinding().previewState.pictureFlipper).setAdapter(this.activity.getPreviewAdapter());
         PreviewAdapter previewAdapter = this.activity.getPreviewAdapter();
         ArrayList previewItems = previewAdapter.items;
         previewItems.clear();
         previewItems.addAll((Collection)items);
         previewAdapter.notifyDataSetChanged();
         // With zero or one photo there is nothing to flip, so auto-play is set to NONE; for
         // example a list of one photo resets the interval even if another was chosen.
         if(items.size() <= 1) {
            this.activity.getViewModel().getInterval().setValue(AutoPlayInterval.NONE);
         }
         return;
      default:
         ((ItemAdapter)this.activity.frameOptionAdapter.getValue()).submitList(items);
      }
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      BaseConfigureActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         ScaleType scaleType = (ScaleType)value;
         ((AdapterViewFlipper)activity.getBinding().previewState.pictureFlipper).setAdapter(activity.getPreviewAdapter());
         PreviewAdapter previewAdapter = activity.getPreviewAdapter();
         ImageView.ScaleType imageScaleType = scaleType.scaleType;
         previewAdapter.scaleType = imageScaleType;
         previewAdapter.notifyDataSetChanged();
         return unit;
      }
      case 1: {
         FrameType type = (FrameType)value;
         // A null type maps to -1, so only the first FrameType clears the preview to
         // transparent.
         if((type == null ? -1 : BackgroundTypeMappings.mapping[type.ordinal()]) == 1) {
            activity.getBinding().overlayContainer.setBackgroundResource(android.R.color.transparent);
         }
         return unit;
      }
      case 2: {
         String color = (String)value;
         // A null or empty string leaves the background as it is; otherwise Color.parseColor reads
         // it, throwing IllegalArgumentException for text it cannot parse.
         if(color != null && color.length() != 0) {
            activity.getBinding().overlayContainer.setBackgroundColor(Color.parseColor(color));
         }
         return unit;
      }
      case 3: {
         Uri uri = (Uri)value;
         if(uri != null) {
            FrameLayout container = activity.getBinding().overlayContainer;
            ImageExtKt.loadToBackground(container, uri);
         }
         return unit;
      }
      case 4:
         this.updateItems((List)value);
         return unit;
      case 5:
         this.updateItems((List)value);
         return unit;
      case 6: {
         AutoPlayInterval interval = (AutoPlayInterval)value;
         AdapterViewFlipper flipper = (AdapterViewFlipper)activity.getBinding().previewState.pictureFlipper;
         int intervalMillis = interval.intervalMillis;
         // A negative value turns auto-play off; zero or more becomes the flip interval in
         // milliseconds, so 3000 flips every three seconds.
         if(intervalMillis < 0) {
            flipper.setAutoStart(false);
            flipper.stopFlipping();
         } else {
            flipper.setAutoStart(true);
            flipper.setFlipInterval(intervalMillis);
            flipper.startFlipping();
         }
         return unit;
      }
      default: {
         PickerEvent option = (PickerEvent)value;
         FrameType type = option.getType();
         int ordinal = type.ordinal();
         // Ordinal 2 opens the colour picker dialog and ordinal 3 launches the image picker; any
         // other type is set as the source together with the option's value.
         if(ordinal != 2) {
            if(ordinal != 3) {
               BaseConfigureActivity.setSourceType(activity, type, null, option.getValue(), 2);
            } else {
               activity.fileLauncher.launch("image/*");
            }
         } else {
            new MaterialColorPickerDialog.Builder(activity).setTitle(R.string.widget_frame_color_dialog_title)
                  .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                  .setPositiveButton(R.string.sure, new ColorPickerListener(activity)).show();
         }
         return unit;
      }
      }
   }
}
