/*
 * A three-argument callback for the content of an animated visibility block. It receives the
 * visibility scope, composer and flags, and holds the content task and a hide callback given at
 * construction.
 */
package app.preview;

import animation.VisibilityScope;

import helpers.DialogController;

import checks.Checks;

import functions.TaskSupplier;
import functions.UnaryCallback;
import functions.TernaryCallback;

import runtime.ComposeContext;

import support.LambdaBase;

public final class PreviewVisibilityContent extends LambdaBase implements TernaryCallback {
    public final TaskSupplier visibleContent;
    public final UnaryCallback onHide;

    public PreviewVisibilityContent(DialogController dialogController, TaskSupplier visibleContent, UnaryCallback onHide) {
        super(3);
        this.visibleContent = visibleContent;
        this.onHide = onHide;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        VisibilityScope scope = (VisibilityScope) scopeArg;
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        // A null scope is rejected with an error naming the receiver $this$AnimatedVisibility.
        Checks.checkNotNull(scope, "$this$AnimatedVisibility");
        throw null;
    }
}
