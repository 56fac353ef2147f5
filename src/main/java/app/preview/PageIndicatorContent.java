/*
 * A two-argument callback that shows the check indicator again with its captured modifier, title,
 * selection, enabled flag and click task, taking the composer from its first argument.
 */
package app.preview;

import widgets.CheckIndicator;

import modifier.UiModifier;

import functions.TaskSupplier;
import functions.BinaryCallback;

import helpers.DialogController;

import runtime.ComposeContext;

import support.LambdaBase;

import core.Unit;

public final class PageIndicatorContent extends LambdaBase implements BinaryCallback {
    public final UiModifier modifier;
    public final String title;
    public final boolean selected;
    public final boolean enabled;
    public final TaskSupplier onClick;
    /**
     * These are the caller's changed flags, kept so that a later run can pass them on.
     */
    public final int updateFlags;

    public PageIndicatorContent(UiModifier modifier, String title, boolean selected, boolean enabled, TaskSupplier onClick, int updateFlags) {
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ((Number) flagsArg).intValue();
        // The incoming flags argument is unboxed but not used. The captured flags, with the lowest
        // bit set, go through updateChangedFlags before being passed to the indicator.
        CheckIndicator.show(this.modifier, this.title, this.selected, this.enabled, this.onClick, composer, DialogController.updateChangedFlags(this.updateFlags | 1));
        return Unit.INSTANCE;
    }
}
