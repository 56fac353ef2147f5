/*
 * Continuation for WidgetRenderer.saveWidget, holding the resume value, a label and the renderer,
 * request and list fields used across suspensions.
 */
package widget;

import model.WidgetSaveRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class WidgetListContinuation extends ContinuationImpl {
    public Object result;
    public WidgetRenderer owner;
    public WidgetSaveRequest widget;
    public List items;
    public int label;
    public final WidgetRenderer repo;

    public WidgetListContinuation(WidgetRenderer widgetRenderer, Continuation continuation) {
        super(continuation);
        this.repo = widgetRenderer;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return WidgetRenderer.saveWidget(this.repo, null, null, this);
    }
}
