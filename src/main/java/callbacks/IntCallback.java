/*
 * A callback that serves as both FFmpegKit log and statistics callback. Both apply overloads
 * discard their argument, whatever kind holds.
 */
package callbacks;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

/**
 * FFmpeg log and statistics callback that ignores what it gets (kinds 4 to 7).
 */
public final class IntCallback implements LogCallback, StatisticsCallback {
    public final int kind;

    public IntCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Log log) {
    }

    @Override
    public void apply(Statistics statistics) {
    }
}
