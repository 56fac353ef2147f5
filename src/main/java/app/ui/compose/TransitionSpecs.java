/*
 * Groups a y0_2 transition with the e1_2, a0_2 and b0_2 values named sizeSpec, alignmentSpec and
 * clipSpec. All are set once by the constructor, and the class adds no behaviour or equality of
 * its own.
 */
package app.ui.compose;

import app.ui.compose.a0_2;
import app.ui.compose.b0_2;

import app.ui.e1_2;
import app.ui.y0_2;

public final class TransitionSpecs {
    public final y0_2 transition;
    public final e1_2 sizeSpec;
    public final a0_2 alignmentSpec;
    public final b0_2 clipSpec;
    public TransitionSpecs(y0_2 transition, e1_2 sizeSpec, a0_2 alignmentSpec, b0_2 clipSpec) {
        this.transition = transition;
        this.sizeSpec = sizeSpec;
        this.alignmentSpec = alignmentSpec;
        this.clipSpec = clipSpec;
    }
}
