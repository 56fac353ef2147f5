/*
 * Watches the search input. After each edit, the search bar's searchJob is replaced with a newly
 * launched SearchQueryUpdate coroutine for the current text. Each change also posts a task to the
 * search bar's view.
 */
package app.giphy.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import async.CoroutineBuilderKt;
import uk.s0_2;
import uk.x0_2;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchBar searchBar;

    public SearchTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SearchBar searchBar = this.searchBar;
        // Any earlier job is handled before the field is overwritten by the new launch.
        x0_2 job = searchBar.searchJob;
        if (job != null) {
            job.a(null);
        }
        s0_2 scope = s0_2.g;
        al.d_2 dispatcher = uk.f0_2.a;
        searchBar.searchJob = CoroutineBuilderKt.launch(scope, zk.n_2.a, 0, new SearchQueryUpdate(searchBar, editable, null), 2);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // SearchBar is used as a View here, so post runs the task later on its UI thread rather
        // than inside the text-change callback.
        View view = this.searchBar;
        view.post(new androidx.activity.d_2(26, view));
    }
}
