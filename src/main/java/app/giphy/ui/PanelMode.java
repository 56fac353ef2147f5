/*
 * The two panel modes, Search and Create.
 */
package app.giphy.ui;

public enum PanelMode {
    Search, Create
}
