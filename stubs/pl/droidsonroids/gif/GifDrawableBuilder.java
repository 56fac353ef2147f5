// Stand-in for android-gif-drawable's GifDrawableBuilder (pl.droidsonroids.gif): builds the
// stand-in GifDrawable from a file. Only the members the app calls.
package pl.droidsonroids.gif;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class GifDrawableBuilder {
    private File file;

    public GifDrawableBuilder from(File file) {
        this.file = file;
        return this;
    }

    public GifDrawableBuilder options(GifOptions options) {
        // Ignores the options, which the library applies when decoding.
        return this;
    }

    public GifDrawable build() throws IOException {
        return new GifDrawable(Files.readAllBytes(file.toPath()));
    }
}
