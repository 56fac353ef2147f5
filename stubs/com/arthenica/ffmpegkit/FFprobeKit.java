package com.arthenica.ffmpegkit;

// Stand-in for FFmpegKit's FFprobeKit: runs the system's ffprobe and parses its JSON output.

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class FFprobeKit {
    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformationSession session = new MediaInformationSession();
        List<String> args = new ArrayList<>(Arrays.asList("-v", "quiet", "-hide_banner",
                "-print_format", "json", "-show_format", "-show_streams", "-i", path));
        StringBuilder out = new StringBuilder();
        // Spawns the host's ffprobe; FFmpegKit runs its own bundled ffprobe in-process.
        int code = FFmpegKit.runProcess("ffprobe", args, out, null, null);
        session.returnCode = new ReturnCode(code);
        if (code == 0) {
            try {
                session.mediaInformation = new MediaInformation(new JSONObject(out.toString()));
            } catch (Exception ignored) {
            }
        }
        return session;
    }
}
