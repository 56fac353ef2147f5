/*
 * Saves one video frame as an image by running ffmpeg synchronously.
 */
package media;

import com.arthenica.ffmpegkit.FFmpegKit;

/**
 * Writes the frame at positionMs of a video to an image file with ffmpeg.
 */
public final class FrameExtractor {
    private FrameExtractor() {
    }

    public static void extractFrame(long positionMs, String videoPath, String outputPath) {
        // Putting -ss before -i seeks the input, -y overwrites an existing output, and the quotes
        // allow spaces in paths.
        FFmpegKit.execute("-hide_banner -ss " + positionMs + "ms -i \"" + videoPath + "\" -frames:v 1 -y \"" + outputPath + "\"");
    }
}
