/*
 * Listener for a SearchView that writes the current query into the activity view model's keyword
 * flow. It does this both while the user types and on submit.
 */
package app.installed;

import androidx.appcompat.widget.SearchView;

import com.dalvanex.picturewidget.link.InstalledAppActivity;

/**
 * The search field's listener: every query text becomes the view model's search keyword.
 */
public final class ActivityRef implements SearchView.OnQueryTextListener {
    public final InstalledAppActivity activity;

    public ActivityRef(InstalledAppActivity installedAppActivity) {
        this.activity = installedAppActivity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.activity.getViewModel().searchKeyword.getValue().setValue(query);
        // Returning false lets SearchView still run its own submit handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        this.activity.getViewModel().searchKeyword.getValue().setValue(newText);
        // Returning true marks the text change as handled by this listener.
        return true;
    }
}
