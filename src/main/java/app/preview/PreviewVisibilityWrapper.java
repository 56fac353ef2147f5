/*
 * A restart block that passes the captured visible flag and content task to
 * VisibilityHost.animated, together with the composer it is given and a null first argument.
 */
package app.preview;

import helpers.DialogController;
import helpers.SearchController;

import functions.TaskSupplier;
import functions.BinaryCallback;

import runtime.ComposeContext;

import support.LambdaBase;

import core.Unit;

import visibility.VisibilityHost;

public final class PreviewVisibilityWrapper extends LambdaBase implements BinaryCallback {
    public final boolean visible;
    public final TaskSupplier content;
    public final int updateFlags;

    /**
     * The search controller argument is not kept; only the visible flag, content task and flags
     * are stored.
     */
    public PreviewVisibilityWrapper(SearchController searchController, boolean visible, TaskSupplier content, int updateFlags) {
        super(2);
        this.visible = visible;
        this.content = content;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        // The incoming flags are unboxed and dropped. The captured flags, with the lowest bit set,
        // go through updateChangedFlags instead.
        int flags = DialogController.updateChangedFlags(this.updateFlags | 1);
        VisibilityHost.animated(null, this.visible, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
