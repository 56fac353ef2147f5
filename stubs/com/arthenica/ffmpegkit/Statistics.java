package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's Statistics: frame number and time (ms) of one ffmpeg progress line.
public final class Statistics {
    /**
     * Only the frame number and time are kept; FFmpegKit's Statistics also carries size, bitrate,
     * speed and more.
     */
    private final int videoFrameNumber;
    private final double time;

    Statistics(int videoFrameNumber, double time) {
        this.videoFrameNumber = videoFrameNumber;
        this.time = time;
    }

    public int getVideoFrameNumber() {
        return videoFrameNumber;
    }

    public double getTime() {
        return time;
    }
}
