/*
 * Registers itself on the process lifecycle when constructed, so onStart runs each time the
 * process reaches ON_RESUME. The method body is empty, so nothing happens then.
 */
package com.dalvanex.picturewidget.ad;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Open-ad manager: watches the process lifecycle so an app-open ad could be shown when the app
 * comes to the foreground. The ads stand-in has no app-open ad, so none is loaded or shown.
 */
public final class HotOpenAdManeger implements LifecycleObserver {
    public final Application application;

    public HotOpenAdManeger(Application application) {
        this.application = application;
        // Registering in the constructor means creating an instance is enough, and nothing here
        // removes the observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The process lifecycle fires ON_RESUME when the first activity resumes, not for every
     * activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onStart() {
    }
}
