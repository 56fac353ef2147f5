/*
 * Continuation that holds one DataSource and re-enters its load call on resume. It also carries a
 * liveData slot and the label and result fields used between resumptions.
 */
package app.installed;

import androidx.lifecycle.g0_2;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import datasource.DataSource;

public final class SourceContinuation extends ContinuationImpl {
    public g0_2 liveData;
    public int label;
    public Object result;
    public final DataSource source;

    public SourceContinuation(DataSource dataSource, Continuation continuation) {
        super(continuation);
        this.source = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of label is set before load is called again
        // with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(this);
    }
}
