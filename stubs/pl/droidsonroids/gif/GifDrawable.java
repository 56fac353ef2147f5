// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder
// cannot load on a desktop JVM. It reads the frame count and the summed frame delays from the GIF
// blocks with Glide's GIF decoder; it draws nothing.
package pl.droidsonroids.gif;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.io.IOException;

public class GifDrawable {
    private final int frames;
    private final int duration;

    GifDrawable(byte[] data) throws IOException {
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != StandardGifDecoder.STATUS_OK) {
            throw new IOException("Not a readable GIF");
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setData(header, data);
        int total = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            // Sums Glide's per-frame delays to get the length; for example, three frames of 100
            // each give 300.
            total += decoder.getDelay(i);
        }
        frames = decoder.getFrameCount();
        duration = total;
    }

    public int getNumberOfFrames() {
        return frames;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Does nothing, since nothing native is held, where the library's recycle frees its native
     * decoder.
     */
    public void recycle() {
    }
}
