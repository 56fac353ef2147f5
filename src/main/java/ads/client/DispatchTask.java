package ads.client;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import bf.e5_2;
import bf.g5_2;
import bf.i3_2;
import bf.n4_2;
import bf.s3_2;

import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q9_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.video.widget.zwh.videowidget.app.R;
import com.dalvanex.picturewidget.video.VideoToGifActivity;

/**
 * Runnable whose action is picked by kind; target must have the type that kind casts to, otherwise
 * run() throws ClassCastException. Kinds 0 to 8 are listed; any other kind runs the video tick.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ls callback = (ls) this.target;
                // A null callback is skipped; a RemoteException from z(1) is logged, not rethrown.
                if (callback != null) {
                    try {
                        // lets the RemoteException handler compile
                        if (false) {
                            throw (RemoteException) null;
                        }
                        callback.z(1);
                        return;
                    } catch (RemoteException e) {
                        xd.c0_2.l("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 1:
                ((wd.i_2) this.target).b();
                return;
            case 2:
                ((xd.l_2) this.target).a();
                return;
            case 3:
                ((xd.f0_2) this.target).q();
                return;
            case 4:
                xe.f_2 store = (xe.f_2) this.target;
                // -1 means no last-used time was stored, and then nothing is cleared.
                long lastUsedTime = store.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // 33696000000 ms is 390 days, so an ID last used 391 days ago is removed.
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = store.a;
                    // Each key is removed in its own commit; if the first fails, the failure is
                    // logged and the second is still tried.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                e5_2 event = (e5_2) this.target;
                h1_2 tracker = event.y;
                long backgroundTime = event.g;
                ((g5_2) tracker.y).n();
                bf.a3_2 logger = ((s3_2) ((g5_2) tracker.y).r).Z;
                s3_2.f(logger);
                logger.e0.b("Application going to the background");
                i3_2 storage = ((s3_2) ((g5_2) tracker.y).r).Y;
                s3_2.d(storage);
                storage.i0.a(true);
                g5_2 service = (g5_2) tracker.y;
                service.n();
                service.V = true;
                if (!((s3_2) ((g5_2) tracker.y).r).X.B()) {
                    t4.u0_2 timer = ((g5_2) tracker.y).X;
                    long time = event.r;
                    ((bf.j_2) timer.y).a();
                    ((g5_2) tracker.y).X.b(time, false, false);
                }
                ((q9_2) p9_2.r.g.a()).getClass();
                // When this flag check passes, the backgrounding is only logged and no "_ab" event
                // is recorded; otherwise the event carries the background timestamp.
                if (((s3_2) ((g5_2) tracker.y).r).X.A(null, bf.t2_2.u0)) {
                    bf.a3_2 backgroundLogger = ((s3_2) ((g5_2) tracker.y).r).Z;
                    s3_2.f(backgroundLogger);
                    backgroundLogger.d0.c(Long.valueOf(backgroundTime), "Application backgrounded at: timestamp_millis");
                    return;
                }
                n4_2 events = ((s3_2) ((g5_2) tracker.y).r).g0;
                s3_2.e(events);
                events.A(backgroundTime, new Bundle(), "auto", "_ab");
                return;
            case 6:
                synchronized (((ef.n_2) this.target).y) {
                    ef.n_2 source = (ef.n_2) this.target;
                    // The listener is read and called while holding source.y; a null listener does
                    // nothing.
                    ef.c_2 listener = (ef.c_2) source.U;
                    if (listener != null) {
                        listener.a();
                    }
                }
                return;
            case 7:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                View view = textInputLayout.y.a0;
                // jumpDrawablesToCurrentState skips any drawable state animation left running, so
                // the view shows its current state at once.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 8:
                ((ThreadLocal) ((p7.h_2) this.target).U).set(Boolean.TRUE);
                return;
            default:
                // Playback tick that runs every 50 ms by posting itself again. Any Exception in
                // this block is printed and the next tick is still posted.
                try {
                    Object obj = this.target;
                    m4.f0_2 player = ((VideoToGifActivity) obj).exoPlayer;
                    if (player == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    // A() is divided by 100 for both values: 2530 gives position 25 and progress
                    // 25.3.
                    long position = player.A() / 100;
                    Slider slider = ((VideoToGifActivity) this.target).getBinding().g0;
                    m4.f0_2 sliderPlayer = ((VideoToGifActivity) obj).exoPlayer;
                    if (sliderPlayer == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    float progress = sliderPlayer.A() / 100.0f;
                    float valueTo = ((VideoToGifActivity) this.target).getBinding().g0.getValueTo();
                    // keep the progress within the slider's range
                    if (Float.compare(progress, 0.0f) < 0) {
                        progress = 0.0f;
                    } else if (Float.compare(progress, valueTo) > 0) {
                        progress = valueTo;
                    }
                    slider.setValue(progress);
                    // The range slider needs a start and an end value; with fewer values the loop
                    // check is skipped.
                    if (((VideoToGifActivity) this.target).getRangeSlider().getValues().size() >= 2) {
                        float currentPosition = (float) position;
                        // Before the range start while moving backwards, or past the range end,
                        // playback seeks to the range start, so the range loops.
                        if (currentPosition < ((VideoToGifActivity) this.target).getRangeSlider().getValues().get(0).floatValue() && position < ((VideoToGifActivity) this.target).lastPosition) {
                            ((VideoToGifActivity) this.target).seekTo(((VideoToGifActivity) this.target).getRangeSlider().getValues().get(0).floatValue());
                        } else if (currentPosition > ((VideoToGifActivity) this.target).getRangeSlider().getValues().get(1).floatValue()) {
                            ((VideoToGifActivity) this.target).seekTo(((VideoToGifActivity) this.target).getRangeSlider().getValues().get(0).floatValue());
                        }
                        ((VideoToGifActivity) this.target).getBinding().Y.setText(tb.u_2.g((int) (((VideoToGifActivity) this.target).getRangeSlider().getValues().get(0).floatValue() * 100)));
                        ((VideoToGifActivity) this.target).getBinding().a0.setText(tb.u_2.g((int) (((VideoToGifActivity) this.target).getRangeSlider().getValues().get(1).floatValue() * 100)));
                    }
                    ((VideoToGifActivity) this.target).lastPosition = position / 100;
                    TextView textView = ((VideoToGifActivity) this.target).getBinding().X;
                    m4.f0_2 timePlayer = ((VideoToGifActivity) this.target).exoPlayer;
                    if (timePlayer == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    textView.setText(tb.u_2.g((int) timePlayer.A()));
                    MaterialButton materialButton = ((VideoToGifActivity) this.target).getBinding().V;
                    Object obj2 = this.target;
                    f4.h_2 statePlayer = ((VideoToGifActivity) obj2).exoPlayer;
                    if (statePlayer == null) {
                        ef.a_2.H("exoPlayer");
                        throw null;
                    }
                    materialButton.setIconResource(statePlayer.i() ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ((VideoToGifActivity) this.target).getPlayerView().postDelayed(this, 50L);
                return;
        }
    }

    /**
     * Same as DispatchTask(4, store): runs the app set ID expiry check.
     */
    public DispatchTask(xe.f_2 store) {
        this.kind = 4;
        this.target = store;
    }
}
