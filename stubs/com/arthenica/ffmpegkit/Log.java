package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's Log: one line ffmpeg wrote.
public final class Log {
    public static final int AV_LOG_STDERR = -16;
    private final int level;
    private final String message;

    Log(int level, String message) {
        this.level = level;
        this.message = message;
    }

    /**
     * An int here; FFmpegKit's Log returns a Level enum.
     */
    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
