/*
 * Whether a panel is OPEN or CLOSED.
 */
package app.giphy.ui;

public enum PanelState {
    OPEN, CLOSED
}
