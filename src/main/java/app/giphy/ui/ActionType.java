/*
 * Optional popup actions; ActionsPopup matches them by ordinal, so order matters.
 */
package app.giphy.ui;

public enum ActionType {
    SearchMore, CopyLink, OpenGiphy
}
