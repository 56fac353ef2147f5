/*
 * Holds one shared ShapeSet, created by ShapeDefaults.create when the class loads.
 */
package app.preview;

import material.ShapeDefaults;
import material.ShapeSet;

public abstract class PreviewDefaults {
    public static final ShapeSet defaultShape = ShapeDefaults.create();
}
