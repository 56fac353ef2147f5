/*
 * Shows a bottom sheet that lists selectable items in a RecyclerView. The sheet's binding and
 * adapter are both created lazily. onCreate inflates the binding, sets it as the content view, and
 * then runs initView, which attaches the adapter, fills the title and submits the constructor's
 * list. Each row's holder remembers its bound item. A tap gives haptic feedback and passes the
 * dialog and that item to the click function. show posts a request that expands the sheet fully
 * once the sheet container exists.
 */
package com.dalvanex.picturewidget.common.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalvanex.picturewidget.common.R;
import com.dalvanex.picturewidget.common.databinding.DialogItemSelectionBinding;
import com.dalvanex.picturewidget.common.databinding.ItemDialogSelectionBinding;
import com.dalvanex.picturewidget.common.ktx.HapticExtKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.SelectableItem;

public final class ItemSelectionDialog<T extends SelectableItem> extends BottomSheetDialog {
    /**
     * Built with the default lazy mode, which synchronizes the first creation, unlike the
     * binding's NONE mode.
     */
    private final Lazy adapterLazy;
    private final Lazy bindingLazy;
    /**
     * Receives the dialog and the tapped item; may be null, in which case a tap only gives haptic
     * feedback.
     */
    private final Function2 onItemClickListener;
    /**
     * May be null; initView then submits nothing and the list stays empty until setItemList is
     * called.
     */
    private final List<T> itemList;
    private final String title;

    public static final class Adapter<T extends SelectableItem> extends ListAdapter<T, ItemSelectionDialog.Adapter.ViewHolder<T>> {
        private final ItemSelectionDialog<T> dialog;
        private final Function2 onItemClickListener;

        public static final class DiffCallback<T extends SelectableItem> extends DiffUtil.ItemCallback<T> {

            @Override
            public boolean areItemsTheSame(T oldItem, T newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // areEqual is a null-safe equals, so row identity follows the item's equals
                // implementation.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Only the title feeds this check; a true result lets the list keep the existing
                // row without rebinding it.
                return oldItem.getTitle() == newItem.getTitle();
            }
        }

        public Adapter(ItemSelectionDialog<T> dialog, Function2 onItemClickListener) {
            super(new DiffCallback<>());
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            this.dialog = dialog;
            this.onItemClickListener = onItemClickListener;
        }

        public Adapter(ItemSelectionDialog dialog, Function2 onItemClickListener, int defaultMask, DefaultConstructorMarker marker) {
            // Bit 2 of defaultMask marks the listener as omitted: a mask of 2 passes null, and a
            // mask of 0 keeps the given listener.
            this(dialog, (defaultMask & 2) != 0 ? null : onItemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder<T> holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            T item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            holder.bind(item);
        }

        @Override
        public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The parent supplies layout parameters, but attachToParent is false because
            // RecyclerView attaches the row itself.
            ItemDialogSelectionBinding binding = ItemDialogSelectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
            return new ViewHolder<>(binding, this.dialog, this.onItemClickListener);
        }

        public static final class ViewHolder<T extends SelectableItem> extends RecyclerView.ViewHolder {
            private final ItemDialogSelectionBinding binding;
            /**
             * Null until the first bind; a tap before then does nothing.
             */
            private T currentItem;

            public ViewHolder(ItemDialogSelectionBinding binding, ItemSelectionDialog<T> dialog, Function2 onItemClickListener) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                this.binding = binding;
                // The click listener is attached once, when the holder is created, not on each
                // bind.
                binding.getRoot().setOnClickListener(new DialogClickListener(this, onItemClickListener, dialog, 0));
            }

            public ViewHolder(ItemDialogSelectionBinding binding, ItemSelectionDialog dialog, Function2 onItemClickListener, int defaultMask, DefaultConstructorMarker marker) {
                // Bit 4 of defaultMask drops the listener, as bit 2 does in Adapter's matching
                // constructor.
                this(binding, dialog, (defaultMask & 4) != 0 ? null : onItemClickListener);
            }

            /**
             * Reads currentItem at tap time, so a recycled holder reports the item it is now bound
             * to. Haptic feedback fires even when the listener is null.
             */
            private static final void bind$performClick(ViewHolder viewHolder, Function2 onItemClickListener, ItemSelectionDialog dialog, View view) {
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SelectableItem currentItem = viewHolder.currentItem;
                if (currentItem != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    HapticExtKt.performHapticFeedback(view);
                    if (onItemClickListener != null) {
                        onItemClickListener.invoke(dialog, currentItem);
                    }
                }
            }

            // Static entry point for the root view's click listener
            public static void handleClick(ViewHolder viewHolder, Function2 onItemClickListener, ItemSelectionDialog dialog, View view) {
                bind$performClick(viewHolder, onItemClickListener, dialog, view);
            }

            public final void bind(T item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Stored before the views are updated so a tap always resolves to the item whose
                // title is shown.
                this.currentItem = item;
                Integer icon = item.getIcon();
                ImageView imageView = this.binding.ivIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivIcon");
                // Visibility is set on every bind because holders are recycled. GONE frees the
                // icon's space when the item has no icon.
                imageView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
                if (icon != null) {
                    this.binding.ivIcon.setImageResource(icon.intValue());
                }
                this.binding.tvItem.setText(item.getTitle());
            }
        }
    }

    public ItemSelectionDialog(Context context, String title, List<? extends T> itemList, Function2 onItemClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.title = title;
        this.itemList = (List<T>) itemList;
        this.onItemClickListener = onItemClickListener;
        // Neither binding nor adapter exists yet. The binding is first inflated in onCreate, while
        // setItemList can create the adapter earlier.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ItemSelectionDialog$special$$inlined$viewBinding$1(this));
        final class AdapterFactory extends Lambda<Adapter<T>> implements Function0<Adapter<T>> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final Adapter<T> invoke() {
                return new Adapter<>(ItemSelectionDialog.this, ItemSelectionDialog.this.onItemClickListener);
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    public ItemSelectionDialog(Context context, String title, List itemList, Function2 onItemClickListener, int defaultMask, DefaultConstructorMarker marker) {
        // Each mask bit nulls one argument: 2 for title, 4 for itemList, 8 for the listener. For
        // example, 6 clears title and itemList but keeps the listener.
        this(context, (defaultMask & 2) != 0 ? null : title, (defaultMask & 4) != 0 ? null : itemList, (defaultMask & 8) != 0 ? null : onItemClickListener);
    }

    // Static entry point for the posted expand action
    public static void expandBottomSheet(View view) {
        show$expandBottomSheet(view);
    }

    private final Adapter<T> getAdapter() {
        return (Adapter) this.adapterLazy.getValue();
    }

    private final DialogItemSelectionBinding getBinding() {
        return (DialogItemSelectionBinding) this.bindingLazy.getValue();
    }

    private final void initView() {
        // The adapter is attached before the list is submitted, so the first submission is shown
        // directly.
        getBinding().rvList.setAdapter(getAdapter());
        CharSequence title = this.title;
        // A null or empty title leaves whatever text the layout already gives tvTitle.
        if (!(title == null || title.length() == 0)) {
            getBinding().tvTitle.setText(this.title);
        }
        List<T> itemList = this.itemList;
        if (itemList != null) {
            getAdapter().submitList(itemList);
        }
    }

    private static final void show$expandBottomSheet(View view) {
        // from throws IllegalArgumentException if the view's layout parameters carry no
        // BottomSheetBehavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(view)");
        // Expanding opens the sheet at full height rather than at the behavior's default peek
        // state.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, which reads the views of the same lazily
        // created binding.
        setContentView(getBinding().getRoot());
        initView();
    }

    public final void setItemList(List<? extends T> itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        // ListAdapter compares the new list with the current one off the main thread, then rebinds
        // only the rows that changed.
        getAdapter().submitList((List) itemList);
    }

    @Override
    public void show() {
        // super.show creates the dialog first, running onCreate, so the sheet container can be
        // looked up after this call.
        super.show();
        // design_bottom_sheet is the Material bottom sheet container; if it is not found, the
        // sheet keeps its default state.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Posting delays the expand until the view's queued work, including layout, has run.
            bottomSheet.post(() -> expandBottomSheet(bottomSheet));
        }
    }
}
