/*
 * A no-argument task holding an item list and a count, used as the page counter's click task. The
 * controller passed to the constructor is not kept.
 */
package app.preview;

import java.util.List;

import helpers.DialogController;

import functions.TaskSupplier;

import support.LambdaBase;

public final class PreviewItemsHolder extends LambdaBase implements TaskSupplier {
    public final List items;
    /**
     * This receives pageCount from BackAndCounterBar.
     */
    public final int count;

    public PreviewItemsHolder(DialogController dialogController, List items, int count) {
        super(0);
        this.items = items;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}
