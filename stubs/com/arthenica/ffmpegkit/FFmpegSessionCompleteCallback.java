package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback.
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
