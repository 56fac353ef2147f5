/*
 * Holds the resume state for a suspended call to PictureWidgets.updateWidgets. The fields keep the
 * context, the widget ids, the renderer and loop counters across a suspension. invokeSuspend
 * stores the resumed value and calls back into updateWidgets with null arguments and this object.
 */
package app.widget;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import widget.WidgetRenderer;

public final class PictureLoadContinuation extends ContinuationImpl {

    /**
     * Marks the point to resume from. The sign bit is set on every resume.
     */
    public int label;

    /**
     * The value or failure the coroutine was resumed with, left for updateWidgets to read.
     */
    public Object result;

    public Context context;

    public int[] appWidgetIds;

    public WidgetRenderer repository;

    public int tempCount;

    public int tempIndex;

    public int tempPosition;

    protected PictureLoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // 置位标志，表示从挂起点恢复执行
        this.label |= Integer.MIN_VALUE;
        return PictureWidgets.updateWidgets(null, null, this);
    }
}
