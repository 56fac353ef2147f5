package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's FFmpegSession: holds the return code of one ffmpeg run.
public class FFmpegSession {
    volatile ReturnCode returnCode;

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
