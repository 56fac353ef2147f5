/*
 * Continuation frame for StateOwner.await: on each resume it stores the result, ORs
 * Integer.MIN_VALUE into label, and calls await again with this frame; the state field is not set
 * here.
 */
package flow.state;

import ck.d_2;

public final class StateContinuation extends ek.c_2 {
    public int label;
    public Object result;
    public StateOwner state;
    public final StateOwner owner;

    public StateContinuation(StateOwner stateOwner, d_2 continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
