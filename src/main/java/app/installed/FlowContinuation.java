/*
 * Continuation that holds one PagingFlow and re-enters its collect call on resume.
 */
package app.installed;

import app.paging.PagingFlow;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class FlowContinuation extends ContinuationImpl {
    public final PagingFlow flow;
    public int label;
    public Object result;

    public FlowContinuation(PagingFlow pagingFlow, Continuation continuation) {
        super(continuation);
        this.flow = pagingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of label is set before collect is called again with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
