package widget;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import model.WidgetSaveRequest;

import java.util.List;

public final class WidgetTransactionBlock implements Function1 {
    public final WidgetDao database;
    public final List items;
    public final WidgetSaveRequest widget;

    public WidgetTransactionBlock(WidgetDao widgetDao, WidgetSaveRequest widgetSaveRequest, List removedImages) {
        this.database = widgetDao;
        this.widget = widgetSaveRequest;
        this.items = removedImages;
    }

    @Override
    public final Object invoke(Object continuationArg) {
        // The argument must be a Continuation; any other type throws ClassCastException.
        Continuation continuation = (Continuation) continuationArg;
        WidgetDao database = this.database;
        // getClass() serves only as a null check; a null dao throws NullPointerException here.
        database.getClass();
        return WidgetRenderer.saveWidget(database, this.widget, this.items, continuation);
    }
}
