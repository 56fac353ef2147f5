/*
 * A no-argument task that hands one stored media resource to a stored one-argument callback and
 * then returns the unit value.
 */
package app.preview;

import functions.TaskSupplier;
import functions.UnaryCallback;

import media.MediaResource;

import support.LambdaBase;

import core.Unit;

public final class CallbackInvoker extends LambdaBase implements TaskSupplier {
    public final int index;
    public final UnaryCallback callback;
    public final MediaResource item;

    public CallbackInvoker(UnaryCallback callback, MediaResource item, int index) {
        super(0);
        this.index = index;
        this.callback = callback;
        this.item = item;
    }

    /**
     * This is public, so the callback can also be run directly without producing the unit result.
     */
    public final void invokeCallback() {
        int index = this.index;
        MediaResource mediaResource = this.item;
        UnaryCallback unaryCallback = this.callback;
        // Every case, including any index other than 0 and 1, makes the same single call, so the
        // index never changes what happens.
        switch (index) {
            case 0:
                unaryCallback.invoke(mediaResource);
                return;
            case 1:
                unaryCallback.invoke(mediaResource);
                return;
            default:
                unaryCallback.invoke(mediaResource);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every branch delegates to invokeCallback, so each call of invoke runs the callback
        // exactly once with the captured item before returning unit.
        switch (this.index) {
            case 0:
                invokeCallback();
                return unit;
            case 1:
                invokeCallback();
                return unit;
            default:
                invokeCallback();
                return unit;
        }
    }
}
