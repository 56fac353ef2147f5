/*
 * Forwards a tap on a preview-photo tile to one of the owning adapter's two callbacks: kind 0
 * calls onPhotoClick, and any other kind calls onDeleteClick. Each call receives the holder's
 * current adapter position and the tapped view. Callbacks are read from the adapter at click time,
 * so ones set after the holder was created still fire, and a null callback makes the tap a no-op.
 */
package widgetlist.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewPhotoAdapter owner;
    public final PreviewPhotoViewHolder holder;

    public ItemClickListener(PreviewPhotoAdapter owner,
                             PreviewPhotoViewHolder holder,
                             int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        switch (kind){
            case 0:{
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Function2 onPhotoClick = owner.onPhotoClick;
                if (onPhotoClick != null) {
                    // Read at click time rather than bind time, so a tap on the third tile passes
                    // 2 even if rows shifted after binding. It can be RecyclerView.NO_POSITION
                    // (-1), for example after the item was removed.
                    Integer bindingAdapterPosition = holder.getBindingAdapterPosition();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    onPhotoClick.invoke(bindingAdapterPosition, it);
                }
                return;
            }
            default:{
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Function2 onDeleteClick = owner.onDeleteClick;
                if (onDeleteClick != null) {
                    Integer bindingAdapterPosition = holder.getBindingAdapterPosition();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    onDeleteClick.invoke(bindingAdapterPosition, it);
                }
                return;
            }
        }
    }

}
