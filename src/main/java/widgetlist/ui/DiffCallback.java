/*
 * Supplies DiffUtil's item and content comparisons for several list adapters from one class. The
 * rules are chosen by the type given to the constructor: 0 installed apps, 1 cached images, 2 any
 * object, 3 tip items, 4 picker events, anything else save requests. Both methods cast first and
 * null-check after, so an item of the wrong class fails with ClassCastException. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame accepted, so the second method decides
 * whether a matched row is rebound.
 */
package widgetlist.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;

import model.CachedImage;
import model.PickerEvent;
import model.WidgetSaveRequest;
import kotlin.jvm.internal.Intrinsics;
import tip.TipItem;

public final class DiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed for the callback's life; AppListAdapter passes 0, PreviewPhotoAdapter 1,
     * AddPhotoAdapter 2 and TipAdapter 3.
     */
    public final int type;

    public DiffCallback(int type){
        super();
        this.type = type;
    }

    @Override
    public final boolean areItemsTheSame(
            Object oldItem,
            Object newItem
    ) {
        switch (type){
            case 0:{
                InstalledAppInfo oldApp = (InstalledAppInfo)oldItem;
                InstalledAppInfo newApp = (InstalledAppInfo)newItem;
                Intrinsics.checkNotNullParameter(oldApp, "oldItem");
                Intrinsics.checkNotNullParameter(newApp, "newItem");
                // Identity is the package name, so an app whose label changes keeps its row and is
                // only rebound.
                return Intrinsics.areEqual(oldApp.getPackageName(), newApp.getPackageName());
            }
            case 1:{
                CachedImage oldImage = (CachedImage)oldItem;
                CachedImage newImage = (CachedImage)newItem;
                Intrinsics.checkNotNullParameter(oldImage, "oldItem");
                Intrinsics.checkNotNullParameter(newImage, "newItem");
                // Whole-object equality is used for both checks, so any change to an image makes
                // DiffUtil treat it as a removal plus an insertion rather than an update.
                return Intrinsics.areEqual(oldImage, newImage);
            }
            case 2:{
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 3:{
                TipItem oldTip = (TipItem)oldItem;
                TipItem newTip = (TipItem)newItem;
                Intrinsics.checkNotNullParameter(oldTip, "oldItem");
                Intrinsics.checkNotNullParameter(newTip, "newItem");
                // Reference comparison: only the very same TipItem instance counts as the same
                // item.
                return oldTip == newTip;
            }
            case 4:{
                PickerEvent oldEvent = (PickerEvent)oldItem;
                PickerEvent newEvent = (PickerEvent)newItem;
                Intrinsics.checkNotNullParameter(oldEvent, "oldItem");
                Intrinsics.checkNotNullParameter(newEvent, "newItem");
                // Events with the same key are one item; areContentsTheSame then compares the
                // whole event.
                return Intrinsics.areEqual(oldEvent.key, newEvent.key);
            }
            // Every type other than 0 to 4 lands here, including negative values.
            default:{
                WidgetSaveRequest oldWidget = (WidgetSaveRequest)oldItem;
                WidgetSaveRequest newWidget = (WidgetSaveRequest)newItem;
                Intrinsics.checkNotNullParameter(oldWidget, "oldItem");
                Intrinsics.checkNotNullParameter(newWidget, "newItem");
                return Intrinsics.areEqual(oldWidget, newWidget);
            }
        }
    }

    @Override
    public final boolean areContentsTheSame(
            Object oldItem,
            Object newItem
    ) {
        switch (type){
            case 0:{
                InstalledAppInfo oldApp = (InstalledAppInfo)oldItem;
                InstalledAppInfo newApp = (InstalledAppInfo)newItem;
                Intrinsics.checkNotNullParameter(oldApp, "oldItem");
                Intrinsics.checkNotNullParameter(newApp, "newItem");
                // Only the app name is compared, so a changed icon alone does not trigger a
                // rebind.
                return Intrinsics.areEqual(oldApp.getAppName(), newApp.getAppName());
            }
            case 1:{
                CachedImage oldImage = (CachedImage)oldItem;
                CachedImage newImage = (CachedImage)newItem;
                Intrinsics.checkNotNullParameter(oldImage, "oldItem");
                Intrinsics.checkNotNullParameter(newImage, "newItem");
                return Intrinsics.areEqual(oldImage, newImage);
            }
            case 2:{
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Always true: once two items are equal by equals, the item is never rebound.
                return true;
            }
            case 3:{
                TipItem oldTip = (TipItem)oldItem;
                TipItem newTip = (TipItem)newItem;
                Intrinsics.checkNotNullParameter(oldTip, "oldItem");
                Intrinsics.checkNotNullParameter(newTip, "newItem");
                return oldTip == newTip;
            }
            case 4:{
                PickerEvent oldEvent = (PickerEvent)oldItem;
                PickerEvent newEvent = (PickerEvent)newItem;
                Intrinsics.checkNotNullParameter(oldEvent, "oldItem");
                Intrinsics.checkNotNullParameter(newEvent, "newItem");
                return Intrinsics.areEqual(oldEvent, newEvent);
            }
            default:{
                WidgetSaveRequest oldWidget = (WidgetSaveRequest)oldItem;
                WidgetSaveRequest newWidget = (WidgetSaveRequest)newItem;
                Intrinsics.checkNotNullParameter(oldWidget, "oldItem");
                Intrinsics.checkNotNullParameter(newWidget, "newItem");
                return Intrinsics.areEqual(oldWidget, newWidget);
            }
        }
    }


}
