/*
 * Builds fixed file and directory paths under the app's canonical cache directory once, when the
 * class is first initialized, so App.instance must already be set. Every path is that directory
 * plus a constant suffix. The two directory paths end with a slash so file names can be appended
 * directly.
 */
package app.solribex;

import kotlin.jvm.internal.Intrinsics;

import com.dalvanex.picturewidget.App;

public abstract class CachePaths {
    public static final String cacheDir, palettePath, inputFileDir, addTextPath, singleFramePath;
    public static final String previewCacheDir, extractedFramesDir;
    static {
        try {
            App app = App.instance;
            cacheDir = app.getCacheDir().getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "App.getIns().cacheDir.canonicalPath");

            palettePath = cacheDir + "/palette.png";
            inputFileDir = cacheDir + "/input_file_dir/";
            addTextPath = cacheDir + "/add_text.png";
            singleFramePath = cacheDir + "/get_video_single_frame_with_ffmpeg_temp_path.jpg";
            previewCacheDir = cacheDir + "/video_to_gif_preview_cache_dir/";
            extractedFramesDir = cacheDir + "/extracted_frames/";
            String nativeLibraryDir = app.getApplicationInfo().nativeLibraryDir;
            Intrinsics.checkNotNullExpressionValue(nativeLibraryDir, "App.getIns().applicationInfo.nativeLibraryDir");
        } catch (Throwable thrown) {
            // Any failure here, such as an IOException from getCanonicalPath, leaves the
            // initializer as ExceptionInInitializerError, and later uses of the class then fail.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
