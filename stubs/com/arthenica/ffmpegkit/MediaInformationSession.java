package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's MediaInformationSession: the result of one ffprobe run.
public final class MediaInformationSession extends FFmpegSession {
    MediaInformation mediaInformation;

    /** Null when ffprobe failed or printed no JSON. */
    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }
}
