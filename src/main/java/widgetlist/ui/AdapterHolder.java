package widgetlist.ui;

import paging.PagingHolder;
import runtime.Intrinsics;

public final class AdapterHolder extends PagingHolder {
    public final PagingAdapter adapter;

    public AdapterHolder(PagingAdapter adapter) {
        super();
        // This check runs after super(), so the superclass constructor never sees the adapter.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }
}
