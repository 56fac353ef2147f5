/*
 * Composable function that forwards to its renderer with a stored model: kind 0 calls render, and
 * any other kind calls renderAlt.
 */
package app.ui;

import common.DialogController;
import core.Unit;
import functions.Function2;
import kt.LambdaBase;
import runtime.Composer;

public final class ForwardingLambda extends LambdaBase implements Function2 {

    public final int kind;
    public final Renderer renderer;
    /**
     * Passed through unchanged as the first argument of the renderer call.
     */
    public final Object model;
    public final int changed;

    public ForwardingLambda(Renderer renderer, Object model, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.renderer = renderer;
        this.model = model;
        this.changed = changed;
    }

    /**
     * The flags received here are not used; the stored changed value, with its lowest bit set,
     * goes through updateChangedFlags instead.
     */
    public final void render(Composer composer, int flags) {
        int kind = this.kind;
        Object model = this.model;
        Renderer mRenderer = this.renderer;
        int changed = this.changed;
        switch (kind) {
            case 0:
                mRenderer.render(model, composer, DialogController.updateChangedFlags(changed | 1));
                return;
            default:
                mRenderer.renderAlt(model, composer, DialogController.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
        }
    }
}
