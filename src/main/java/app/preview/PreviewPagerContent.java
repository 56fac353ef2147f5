/*
 * A four-argument callback used as the page content of a horizontal pager. It receives the pager
 * item scope, the page index, the composer and the flags, and it keeps the pager state, page list
 * and page callback captured at construction.
 */
package app.preview;

import pager.ConfigureFragment;
import pager.PagerItemScope;

import java.util.List;

import helpers.DialogController;

import checks.Checks;

import functions.QuaternaryCallback;
import functions.UnaryCallback;

import runtime.ComposeContext;

import support.LambdaBase;

public final class PreviewPagerContent extends LambdaBase implements QuaternaryCallback {
    public final ConfigureFragment pageState;
    public final List pages;
    public final UnaryCallback onPage;

    public PreviewPagerContent(ConfigureFragment pageState, DialogController dialogController, List pages, UnaryCallback onPage) {
        super(4);
        this.pageState = pageState;
        this.pages = pages;
        this.onPage = onPage;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object flagsArg) {
        PagerItemScope scope = (PagerItemScope) scopeArg;
        ((Number) pageArg).intValue();
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        // A null scope is rejected with an error that names the receiver $this$HorizontalPager.
        Checks.checkNotNull(scope, "$this$HorizontalPager");
        throw null;
    }
}
