/*
 * Continuation for WidgetRenderer.deleteWidget, holding the resume value, a renderer, an index and
 * a label between suspensions.
 */
package widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WidgetDeleteContinuation extends ContinuationImpl {
    public Object savedResult;
    public WidgetRenderer savedRepo;
    public int savedIndex;
    public int label;
    public final WidgetRenderer repo;

    public WidgetDeleteContinuation(WidgetRenderer widgetRenderer, Continuation continuation) {
        super(continuation);
        this.repo = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.savedResult = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repo.deleteWidget(0, this);
    }
}
