/*
 * Closeable base class: closing passes the subclass's source() to Closer.closeQuietly, so
 * subclasses only need to supply the source.
 */
package net.melroro;

import java.io.Closeable;

import bytestream.ByteSource;

import util.Closer;

public abstract class ClosableSource implements Closeable {
    public abstract ByteSource source();

    @Override
    public final void close() {
        Closer.closeQuietly(source());
    }
}
