/*
 * Runs a conversion on a background thread behind a progress screen: setupViews shows the layout,
 * blocks dismissal by outside touch, registers a back callback, wires retry and starts the worker.
 * The worker reports through postResult and showMessage, and onDestroy queues cleanup, all through
 * runOnUiThread.
 */
package com.dalvanex.picturewidget.video;

import app.binding.ProgressFooterBinding;

import cleanup.CleanupRunnable;

import com.google.android.material.button.MaterialButton;

import tasks.TaskRunnable;

import updates.UpdateRunnable;

import app.solribex.ClickHandler;
import app.solribex.LazyTaskSupplier;
import app.solribex.PerformerBackCallback;
import app.solribex.TempCacheActivity;
import app.solribex.VideoToGifTask;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoToGifPerformerActivity extends TempCacheActivity {

    public final Lazy bindingDelegate = LazyKt.lazy(new LazyTaskSupplier(this, 0));
    public Thread workerThread;
    public final Lazy viewModelLazy = LazyKt.lazy(new LazyTaskSupplier(this, 2));
    public boolean finishRequested;
    public long startTime;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void setupViews() {
        setContentView(((ProgressFooterBinding) bindingDelegate.getValue()).root);
        setFinishOnTouchOutside(false);
        PerformerBackCallback backCallback = new PerformerBackCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        MaterialButton retry = ((ProgressFooterBinding) bindingDelegate.getValue()).retryButton;
        retry.setOnClickListener(new ClickHandler(retry, this, 2));

        // Each setupViews call starts a new thread; workerThread keeps only the latest.
        Thread worker = new Thread(new LazyTaskSupplier(this, 1)::invoke);
        worker.start();
        workerThread = worker;
    }

    public final VideoToGifTask getViewModel() {
        return (VideoToGifTask) viewModelLazy.getValue();
    }

    /**
     * runOnUiThread posts when called from the worker but runs at once when already on the UI
     * thread.
     */
    public final void postResult(Integer progress, String message) {
        runOnUiThread(new UpdateRunnable(17, this, message, progress));
    }

    public final void showMessage(String message) {
        runOnUiThread(new TaskRunnable(this, 9, message));

    }

    @Override
    public final void onDestroy() {
        // onDestroy runs on the UI thread, so this cleanup executes immediately, before
        // super.onDestroy.
        runOnUiThread(new CleanupRunnable(this));

        super.onDestroy();

    }
}
