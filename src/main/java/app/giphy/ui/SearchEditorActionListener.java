/*
 * Submits the search text to onSearch when the keyboard sends editor action 0, 2 or 3, then
 * dismisses the input if dismissOnSearch is set. Other actions return false, leaving them to
 * default handling.
 */
package app.giphy.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBar searchBar;

    public SearchEditorActionListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchBar searchBar = this.searchBar;
        if (i != 0 && i != 2 && i != 3) {
            return false;
        }
        searchBar.onSearch.invoke(searchBar.getSearchInput().getText().toString());
        if (!searchBar.dismissOnSearch) {
            return true;
        }
        searchBar.dismissInput();
        return true;
    }
}
