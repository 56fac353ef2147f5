/*
 * Handles the clickable controls of a SearchBar by type code. Code 0 clears the input; any other
 * code submits the current text to onSearch and, when dismissOnSearch is set, dismisses the input.
 */
package app.giphy.ui;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final SearchBar searchBar;

    public ClickListener(SearchBar searchBar, int i) {
        this.type = i;
        this.searchBar = searchBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        SearchBar searchBar = this.searchBar;
        switch (i) {
            case 0:
                searchBar.getSearchInput().setText(null);
                return;
            default:
                searchBar.onSearch.invoke(searchBar.getSearchInput().getText().toString());
                if (searchBar.dismissOnSearch) {
                    searchBar.dismissInput();
                    return;
                }
                return;
        }
    }
}
