/*
 * A restart block for the bottom bar. It calls PreviewComposables.BackAndCounterBar again with the
 * captured box area, page, page count and done task, using the composer it is given.
 */
package app.preview;

import boxes.BoxArea;

import helpers.DialogController;

import functions.TaskSupplier;
import functions.BinaryCallback;

import runtime.ComposeContext;

import support.LambdaBase;

import core.Unit;

public final class PreviewStripContent extends LambdaBase implements BinaryCallback {
    public final BoxArea pagerState;
    public final int page;
    public final int pageCount;
    public final TaskSupplier onDone;
    public final int updateFlags;

    /**
     * The controller argument is not stored, and the call below passes null in its place.
     */
    public PreviewStripContent(BoxArea pagerState, int page, DialogController dialogController, int pageCount, TaskSupplier onDone, int updateFlags) {
        super(2);
        this.pagerState = pagerState;
        this.page = page;
        this.pageCount = pageCount;
        this.onDone = onDone;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        // The incoming flags are unboxed and dropped. The captured flags, with the lowest bit set,
        // go through updateChangedFlags instead.
        PreviewComposables.BackAndCounterBar(this.pagerState, this.page, null, this.pageCount, this.onDone, composer, DialogController.updateChangedFlags(this.updateFlags | 1));
        return Unit.INSTANCE;
    }
}
