/*
 * One-argument function that saves a widget and removes the listed images through
 * WidgetRenderer.saveWidget, given the continuation it is invoked with.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import model.WidgetSaveRequest;

import java.util.List;

public final class WidgetTransactionBlock implements Function1 {
    public final WidgetDao dao;
    public final List removedImages;
    public final WidgetSaveRequest widget;

    public WidgetTransactionBlock(WidgetDao widgetDao, WidgetSaveRequest widgetSaveRequest, List removedImages) {
        this.dao = widgetDao;
        this.widget = widgetSaveRequest;
        this.removedImages = removedImages;
    }

    @Override
    public final Object invoke(Object continuationArg) {
        // The argument must be a Continuation; any other type throws ClassCastException.
        Continuation continuation = (Continuation) continuationArg;
        WidgetDao dao = this.dao;
        // Throws NullPointerException here if the block was built without a dao.
        dao.getClass();
        return WidgetRenderer.saveWidget(dao, this.widget, this.removedImages, continuation);
    }
}
