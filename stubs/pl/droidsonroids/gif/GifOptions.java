// Stand-in for android-gif-drawable's GifOptions (pl.droidsonroids.gif), whose native library
// cannot load on a desktop JVM. Only what the app calls: the default options.
package pl.droidsonroids.gif;

public class GifOptions {
}
