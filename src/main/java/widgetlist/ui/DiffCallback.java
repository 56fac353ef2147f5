package widgetlist.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;

import model.CachedImage;
import model.PickerEvent;
import model.WidgetSaveRequest;
import kotlin.jvm.internal.Intrinsics;
import tip.TipItem;

/**
 * One DiffUtil callback for several lists, with type choosing the item class: 0 InstalledAppInfo,
 * 1 CachedImage, 2 any object, 3 TipItem, 4 PickerEvent, anything else WidgetSaveRequest.
 */
public final class DiffCallback extends DiffUtil.ItemCallback {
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
        // A list holding a class other than the one type selects fails here with
        // ClassCastException.
        switch (type){
            case 0:{
                InstalledAppInfo oldItem1 = (InstalledAppInfo)oldItem;
                InstalledAppInfo newItem1 = (InstalledAppInfo)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Identity is the package name, so a renamed app updates its row instead of being
                // replaced.
                return Intrinsics.areEqual(oldItem1.getPackageName(), newItem1.getPackageName());
            }
            case 1:{
                CachedImage oldItem1 = (CachedImage)oldItem;
                CachedImage newItem1 = (CachedImage)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Both identity and contents use equals, so any change counts as a different item.
                return Intrinsics.areEqual(oldItem1, newItem1);
            }
            case 2:{
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is equals, and contents always match (see areContentsTheSame), so equal
                // items are never rebound.
                return Intrinsics.areEqual(oldItem, newItem);
            }
            case 3:{
                TipItem oldItem1 = (TipItem)oldItem;
                TipItem newItem1 = (TipItem)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Reference identity: only the very same TipItem instance counts as the same item.
                return oldItem1 == newItem1;
            }
            case 4:{
                PickerEvent oldItem1 = (PickerEvent)oldItem;
                PickerEvent newItem1 = (PickerEvent)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Matched by key here; contents compare the whole event.
                return Intrinsics.areEqual(oldItem1.key, newItem1.key);
            }
            default:{
                WidgetSaveRequest oldItem1 = (WidgetSaveRequest)oldItem;
                WidgetSaveRequest newItem1 = (WidgetSaveRequest)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return Intrinsics.areEqual(oldItem1, newItem1);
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
                InstalledAppInfo oldItem1 = (InstalledAppInfo)oldItem;
                InstalledAppInfo newItem1 = (InstalledAppInfo)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Only the app name is compared, so a changed icon alone does not trigger a
                // rebind.
                return Intrinsics.areEqual(oldItem1.getAppName(), newItem1.getAppName());
            }
            case 1:{
                CachedImage oldItem1 = (CachedImage)oldItem;
                CachedImage newItem1 = (CachedImage)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return Intrinsics.areEqual(oldItem1, newItem1);
            }
            case 2:{
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
            case 3:{
                TipItem oldItem1 = (TipItem)oldItem;
                TipItem newItem1 = (TipItem)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return oldItem1 == newItem1;
            }
            case 4:{
                PickerEvent oldItem1 = (PickerEvent)oldItem;
                PickerEvent newItem1 = (PickerEvent)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                // Whole-event equality, so any field change rebinds an item that was matched by
                // key.
                return Intrinsics.areEqual(oldItem1, newItem1);
            }
            default:{
                WidgetSaveRequest oldItem1 = (WidgetSaveRequest)oldItem;
                WidgetSaveRequest newItem1 = (WidgetSaveRequest)newItem;
                Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
                Intrinsics.checkNotNullParameter(newItem1, "newItem");
                return Intrinsics.areEqual(oldItem1, newItem1);
            }
        }
    }


}
