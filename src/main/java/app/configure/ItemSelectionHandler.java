/*
 * Receives choices from the configure screen's lists and dialogs and applies them to
 * BaseConfigureActivity. Kinds 0 and 1 get a position and a view. Kinds 2 to 5 get the
 * ItemSelectionDialog and the chosen enum constant, matching the handler numbers
 * ConfigureProvider.createPicker passes. A choice either goes straight into the view model's
 * LiveData or launches a picker or screen through the activity's launchers, and each dialog kind
 * then dismisses its dialog.
 */
package app.configure;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterViewFlipper;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.view.ItemSelectionDialog;
import com.dalvanex.picturewidget.link.InstalledAppActivity;
import com.dalvanex.picturewidget.link.UrlInputActivity;

import model.LinkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import model.AutoPlayInterval;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;

/**
 * kind picks the behaviour. 0 asks to confirm removing the clicked photo, and 1 flips the
 * preview to the clicked child. 2 sets the interval, 3 the link type, 4 the radius unit, and
 * anything else the scale type.
 */
public final class ItemSelectionHandler extends Lambda implements Function2 {
   public final int kind;
   public final BaseConfigureActivity activity;

   public ItemSelectionHandler(BaseConfigureActivity activity, int kind) {
      super(2);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Any kind other than 0 moves the preview flipper to the chosen position; the view is not used.
    */
   public final void onItemChosen(View view, int position) {
      BaseConfigureActivity activity = this.activity;
      switch(this.kind) {
      case 0:
         // The position is stored before the dialog opens so that a confirmed removal applies to
         // this item.
         activity.pendingItemIndex = position;
         ((androidx.appcompat.app.AlertDialog)activity.deletePhotoDialog.getValue()).show();
         return;
      default:
         ((AdapterViewFlipper)activity.getBinding().previewState.pictureFlipper).setDisplayedChild(position);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      BaseConfigureActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         // Here the first argument is the position as a boxed number and the second is the clicked
         // view, the reverse of the dialog kinds' order of dialog, then choice.
         int position = ((Number)first).intValue();
         this.onItemChosen((View)second, position);
         return unit;
      }
      case 1: {
         int position = ((Number)first).intValue();
         this.onItemChosen((View)second, position);
         return unit;
      }
      case 2: {
         androidx.appcompat.app.AppCompatDialog dialog = (ItemSelectionDialog)first;
         AutoPlayInterval interval = (AutoPlayInterval)second;
         activity.getViewModel().getInterval().setValue(interval);
         dialog.dismiss();
         return unit;
      }
      case 3: {
         androidx.appcompat.app.AppCompatDialog dialog = (ItemSelectionDialog)first;
         LinkType linkType = (LinkType)second;
         // Ordinal 0 opens the installed-app chooser and 1 the URL input screen. Ordinal 2 sets an
         // open-album link at once without launching anything, and 3 opens a document picker
         // accepting any MIME type; other ordinals only dismiss.
         int ordinal = linkType.ordinal();
         if(ordinal != 0) {
            if(ordinal != 1) {
               if(ordinal != 2) {
                  if(ordinal == 3) {
                     String[] mimeTypes = {"*/*"};
                     activity.documentLauncher.launch(mimeTypes);
                  }
               } else {
                  int widgetId = activity.widgetId;
                  LinkType openAlbum = LinkType.OPEN_ALBUM;
                  String title = activity.getString(R.string.widget_link_open_album_title);
                  String description = activity.getString(R.string.widget_link_open_album_description);
                  LinkInfo link = new LinkInfo(widgetId, openAlbum, title, description, "");
                  activity.getViewModel().getLinkInfo().setValue(link);
               }
            } else {
               Intent intent = new Intent(activity, UrlInputActivity.class);
               // The widget id is passed under the appWidgetId extra, as in the installed-app
               // branch.
               intent.putExtra("appWidgetId", activity.widgetId);
               LinkInfo current = (LinkInfo)activity.getViewModel().getLinkInfo().getValue();
               // The current URL is passed only when the existing link is an open-URL link;
               // otherwise no openUrl extra is set.
               if(current != null) {
                  LinkType openUrl = LinkType.OPEN_URL;
                  if(current.type == openUrl) {
                     intent.putExtra("openUrl", current.getUrl());
                  }
               }
               activity.linkLauncher.launch(intent);
            }
         } else {
            Intent intent = new Intent(activity, InstalledAppActivity.class);
            intent.putExtra("appWidgetId", activity.widgetId);
            activity.linkLauncher.launch(intent);
         }
         dialog.dismiss();
         return unit;
      }
      case 4: {
         androidx.appcompat.app.AppCompatDialog dialog = (ItemSelectionDialog)first;
         RadiusUnit radiusUnit = (RadiusUnit)second;
         ConfigureViewModel viewModel = activity.getViewModel();
         // Choosing the unit already in use changes nothing. A different unit first resets the
         // radius to 0 and only then publishes the unit, so a number set for the old unit is never
         // paired with the new one.
         if(viewModel.getRadiusUnit().getValue() != radiusUnit) {
            viewModel.getRadius().setValue(0.0F);
            viewModel.getRadiusUnit().setValue(radiusUnit);
         }
         dialog.dismiss();
         return unit;
      }
      default: {
         androidx.appcompat.app.AppCompatDialog dialog = (ItemSelectionDialog)first;
         ScaleType scaleType = (ScaleType)second;
         activity.getViewModel().getPhotoScaleType().setValue(scaleType);
         dialog.dismiss();
         return unit;
      }
      }
   }
}
