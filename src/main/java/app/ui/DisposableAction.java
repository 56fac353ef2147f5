/*
 * Disposal hook that tells its renderer it was disposed. Both branches call onDisposed, so kind
 * does not change what dispose does.
 */
package app.ui;

import runtime.DisposableResult;

public final class DisposableAction implements DisposableResult {

    public final Renderer renderer;
    public final int kind;

    public DisposableAction(Renderer renderer, int kind) {

        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        switch (kind) {
            case 0:
            {
                this.renderer.onDisposed();
                break;
            }
            default:
            {
                this.renderer.onDisposed();
                break;
            }
        }
    }

}
