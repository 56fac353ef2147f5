/*
 * Loading state of the configure screen; saveSelection does nothing while it is LOADING.
 */
package app.configure;

public enum LoadState {
   LOADING,
   SHOW_CONTENT;
}
