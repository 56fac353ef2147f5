package com.dalvanex.picturewidget.ad;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import logging.MethodCallLog;

import openad.HotOpenAdManeger;

public class HotOpenAdManeger_LifecycleAdapter {
    public final HotOpenAdManeger target;

    public HotOpenAdManeger_LifecycleAdapter(HotOpenAdManeger manager) {
        target = manager;
    }

    /**
     * Only a non-onAny ON_RESUME reaches the target; it calls target.onStart and is logged under
     * the name "onStart".
     */
    public final void onLifecycleEvent(Lifecycle.Event event, boolean onAny, MethodCallLog logger) {
        boolean hasLogger;
        boolean alreadyCalled;
        if (logger != null) {
            hasLogger = true;
        } else {
            hasLogger = false;
        }
        if (!onAny && event == Lifecycle.Event.ON_RESUME) {
            if (hasLogger) {
                Map map = (Map) logger.calledMethods;
                String method = "onStart";
                Integer num = (Integer) map.get(method);
                int callMask = num != null ? num : 0;
                // Bit 1 of the "onStart" entry marks an earlier call, so with a logger onStart
                // runs once; without one it runs on every resume.
                if ((callMask & 1) != 0) {
                    alreadyCalled = true;
                } else {
                    alreadyCalled = false;
                }
                ((Map) logger.calledMethods).put(method, callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            target.onStart();
        }
    }
}
