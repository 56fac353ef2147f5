package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's StreamInformation: one stream of ffprobe's JSON output.

import org.json.JSONObject;

public final class StreamInformation {
    private final JSONObject json;

    StreamInformation(JSONObject json) {
        this.json = json;
    }

    public String getType() {
        return json.has("codec_type") ? json.optString("codec_type") : null;
    }

    public Long getWidth() {
        return json.has("width") ? json.optLong("width") : null;
    }

    public Long getHeight() {
        return json.has("height") ? json.optLong("height") : null;
    }
}
