/*
 * Immutable holder of a wk.u_2 source, kept in a field typed Object, plus three kk.f_2 functions
 * given at construction.
 */
package flow.state;

import wk.u_2;

import kk.f_2;

public final class SharedState {
    public final Object source;
    public final f_2 first;
    public final f_2 second;
    public final f_2 third;

    public SharedState(u_2 source, f_2 first, f_2 second, f_2 third) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
