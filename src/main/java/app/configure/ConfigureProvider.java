/*
 * Supplies the objects and actions the configure activity needs, with kind choosing which. Kind 0
 * starts picking an image source. Other kinds return one of these: a confirmation or loading
 * dialog from createDialog, a selection dialog wired to the matching ItemSelectionHandler from
 * createPicker, the view model factory, the preview adapter, the widget-deleted receiver, or, by
 * default, the frame option ItemAdapter. The same int kind drives invoke, createDialog and
 * createPicker, so a kind must route to the builder whose switch handles it.
 */
package app.configure;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.ktx.UIExtKt;
import com.dalvanex.picturewidget.common.view.ItemSelectionDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.AutoPlayInterval;
import model.LinkType;
import model.RadiusUnit;
import model.ScaleType;
import model.WidgetType;

import widgetlist.ui.ItemAdapter;
import widgetlist.ui.PreviewAdapter;

public final class ConfigureProvider extends Lambda implements Function0 {
   public final int kind;
   public final BaseConfigureActivity activity;

   public ConfigureProvider(BaseConfigureActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Kind 1 asks to delete the photo link and kind 2 to delete a photo, each with a
    * DialogOptionListener on the positive button; kind 2 also runs DismissClearListener on
    * dismiss. Any other kind, such as 6, gets the saving progress dialog.
    */
   public final androidx.appcompat.app.AlertDialog createDialog() {
      BaseConfigureActivity activity = this.activity;
      switch(this.kind) {
      case 1: {
         com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
         builder.setTitle(R.string.alert_title_default);
         builder.setMessage(R.string.conform_delete_photo_link);
         return builder.setPositiveButton(R.string.sure, new DialogOptionListener(2, activity))
               .setNegativeButton(R.string.cancel, new DismissClickListener(2)).create();
      }
      case 2: {
         com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
         builder.setTitle(R.string.alert_title_default);
         builder.setMessage(R.string.conform_delete_photo);
         return builder.setPositiveButton(R.string.sure, new DialogOptionListener(3, activity))
               .setNegativeButton(R.string.cancel, new DismissClickListener(3))
               .setOnDismissListener(new DismissClearListener(activity)).create();
      }
      default:
         return UIExtKt.createLoadingDialog(activity, R.string.saving);
      }
   }

   /**
    * Each picker lists every constant of one enum and hands the choice to an ItemSelectionHandler:
    * kind 3 pairs intervals with handler 2, kind 4 link types with 3, kind 5 radius units with 4,
    * and any other kind, such as 7, scale types with handler 5.
    */
   public final ItemSelectionDialog createPicker() {
      BaseConfigureActivity activity = this.activity;
      ItemSelectionDialog picker;
      switch(this.kind) {
      case 3:
         picker = new ItemSelectionDialog(activity, activity.getString(R.string.alert_title_interval), kotlin.collections.ArraysKt.toList(AutoPlayInterval.values()), new ItemSelectionHandler(activity, 2));
         break;
      case 4:
         picker = new ItemSelectionDialog(activity, activity.getString(R.string.alert_title_link_type), kotlin.collections.ArraysKt.toList(LinkType.values()), new ItemSelectionHandler(activity, 3));
         break;
      case 5:
         picker = new ItemSelectionDialog(activity, activity.getString(R.string.alert_title_radius_unit), kotlin.collections.ArraysKt.toList(RadiusUnit.values()), new ItemSelectionHandler(activity, 4));
         break;
      default:
         picker = new ItemSelectionDialog(activity, activity.getString(R.string.alert_title_scale_type), kotlin.collections.ArraysKt.toList(ScaleType.values()), new ItemSelectionHandler(activity, 5));
      }

      return picker;
   }

   @Override
   public final Object invoke() {
      BaseConfigureActivity activity = this.activity;
      Object value;
      switch(this.kind) {
      case 0: {
         WidgetType gif = WidgetType.GIF;
         Integer zero = 0;
         // A GIF widget takes a single image. If the view model already holds one or more, a
         // snackbar explains this and no dialog opens; a null image list counts as zero.
         if(activity.getMediaType() == gif) {
            List photos = (List)activity.getViewModel().getImages().getValue();
            int count;
            if(photos != null) {
               count = photos.size();
            } else {
               count = 0;
            }

            if(count >= 1) {
               View root = activity.getBinding().getRoot();
               UIExtKt.showSnackbar(root, R.string.multi_gif_widget_unsupported);
               return Unit.INSTANCE;
            }
         }

         // GIF widgets get a custom two-row source chooser; other media types use the activity's
         // own source dialog.
         if(activity.getMediaType() == gif) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
            builder.setTitle(R.string.select_image_source);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            // Each row is a Triple whose first slot is 0 or a drawable, then a label and an id;
            // the id is 0 for the gallery row and 1 for the second row, and SourceAdapter also
            // receives the dialog.
            Triple[] sources = new Triple[2];
            sources[0] = new Triple(zero, activity.getString(R.string.select_from_gallery), zero);
            Integer giphyIcon = com.video.widget.zwh.videowidget.app.R.drawable.gify_logo;
            Integer one = 1;
            sources[1] = new Triple(giphyIcon, activity.getString(R.string.select_from_giphy), one);
            List sourceList = kotlin.collections.CollectionsKt.listOf(sources);
            RecyclerView recyclerView = new RecyclerView(activity, null);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new SourceAdapter(sourceList, activity, dialog));
            dialog.setView(recyclerView);
            dialog.show();
         } else {
            activity.showSourceDialog();
         }

         return Unit.INSTANCE;
      }
      case 1:
         value = this.createDialog();
         break;
      case 2:
         value = this.createDialog();
         break;
      case 3:
         value = this.createPicker();
         break;
      case 4:
         value = this.createPicker();
         break;
      case 5:
         value = this.createPicker();
         break;
      case 6:
         value = this.createDialog();
         break;
      case 7:
         value = this.createPicker();
         break;
      case 8: {
         Application application = activity.getApplication();
         // The factory receives the application, this widget's id and the media type.
         value = new WidgetViewModelFactory(application, activity.widgetId, activity.getMediaType());
         break;
      }
      case 9:
         value = new PreviewAdapter(activity);
         break;
      case 10: {
         // The receiver reaches the activity only through a WeakReference, so holding the receiver
         // does not by itself keep the activity reachable.
         WeakReference reference = new WeakReference<>(activity);
         value = new WidgetDeletedReceiver(reference);
         break;
      }
      default: {
         // Clicks on frame options reach ConfigureObserver kind 7, which falls to its default
         // branch and treats the value as a PickerEvent.
         ConfigureObserver observer = new ConfigureObserver(activity, 7);
         value = new ItemAdapter(observer);
      }
      }

      return value;
   }
}
