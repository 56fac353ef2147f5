/*
 * Routes lifecycle events to one HotOpenAdManeger. Of all events, only ON_RESUME in the pass where
 * onAny is false leads to a call, and that call is the manager's onStart, so no other event
 * reaches it. The logger, when present, decides whether this call may go ahead.
 */
package com.dalvanex.picturewidget.ad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HotOpenAdManeger_LifecycleAdapter implements GeneratedAdapter {
    public final HotOpenAdManeger target;

    public HotOpenAdManeger_LifecycleAdapter(HotOpenAdManeger manager) {
        target = manager;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        // ON_START itself is ignored; the method named onStart is driven by the resume event.
        if (!onAny && event == Lifecycle.Event.ON_RESUME) {
            // With a logger, onStart runs once per dispatch of the event; without one it runs on
            // every resume.
            if (hasLogger && !logger.approveCall("onStart", 1)) {
                return;
            }
            target.onStart();
        }
    }
}
