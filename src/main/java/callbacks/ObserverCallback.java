/*
 * An observer function that ignores the value it receives and has the VideoToGifActivity held in
 * target run updateDurationLabel; kind is not read.
 */
package callbacks;

import com.dalvanex.picturewidget.video.VideoToGifActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 24: the video editor refreshes its duration label (and the remove-limit button) when the
 * Pro state changes.
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ObserverCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        ((VideoToGifActivity) target).updateDurationLabel();
        return Unit.INSTANCE;
    }
}
