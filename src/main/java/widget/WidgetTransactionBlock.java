package widget;

import functions.Invokable;

import model.WidgetSaveRequest;

import suspension.Resumable;

import java.util.List;

public final class WidgetTransactionBlock implements Invokable {
    public final WidgetDao database;
    public final List items;
    public final WidgetSaveRequest widget;

    public WidgetTransactionBlock(WidgetDao widgetDao, WidgetSaveRequest widgetSaveRequest, List list) {
        this.database = widgetDao;
        this.widget = widgetSaveRequest;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Resumable; any other type throws ClassCastException.
        Resumable continuation = (Resumable) obj;
        WidgetDao database = this.database;
        // getClass() serves only as a null check; a null dao throws NullPointerException here.
        database.getClass();
        return WidgetRenderer.saveWidget(database, this.widget, this.items, continuation);
    }
}
