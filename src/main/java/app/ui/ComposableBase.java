/*
 * Base for objects that render into a Composer given changed flags.
 */
package app.ui;

import runtime.Composer;

public abstract class ComposableBase {

    public long value;

    public ComposableBase() {
    }

    public abstract void render(Composer composer, int param);

}
