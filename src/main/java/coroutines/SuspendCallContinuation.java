/*
 * Continuation frame for SuspendOwner.execute: on resume it stores the result, ORs
 * Integer.MIN_VALUE into label, and calls execute again with this frame, whose label, result and
 * items fields execute can read.
 */
package coroutines;

import ck.d_2;

import java.util.ArrayList;

public final class SuspendCallContinuation extends ek.c_2 {
    public int label;
    public Object result;
    public final SuspendOwner owner;
    public ArrayList items;

    public SuspendCallContinuation(SuspendOwner suspendOwner, d_2 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
