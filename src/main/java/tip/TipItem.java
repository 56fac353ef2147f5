package tip;

/**
 * A tip card above the widget grid; viewType picks its layout in TipAdapter.
 */
public enum TipItem {
    IGNORE_BATTERY_OPTIMIZATIONS(1),
    ADD_WIDGET(2);

    public final int viewType;

    TipItem(int viewType) {
        this.viewType = viewType;
    }
}
