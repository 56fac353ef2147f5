/*
 * Two states for the installed-app content: loading, or content shown.
 */
package app.installed;

public enum ContentState {
        LOADING,
        SHOW_CONTENT,
    }
