/*
 * Holds one state object created around an l2.k_2 of zero.
 */
package app.ui.compose;

import n0.m1_2;

import app.ui.compose.o_2;

public final class StateHolder implements o_2 {
    public final m1_2 state = com.facebook.imagepipeline.nativecode.c_2.D(new l2.k_2(0L));
}
