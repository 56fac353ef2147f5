package widget;

/** A Koin singleton (DatabaseFactories.WIDGET_CACHE); no member of it is used. */
public final class WidgetCache {
}
