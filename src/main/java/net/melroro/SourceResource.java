/*
 * Closable resource that pairs a byte source with a content length. One constructor takes a
 * buffer-backed source and the other a stream-backed one; the inherited close closes whichever was
 * given.
 */
package net.melroro;

import bytestream.ByteBufferSource;
import bytestream.ByteSource;
import bytestream.ByteStreamSource;

public final class SourceResource extends ClosableSource {
    public final ByteSource source;
    public final long contentLength;

    public SourceResource(long length, ByteBufferSource source) {
        super();
        // The length is stored as given, with no check against the source.
        this.contentLength = length;
        this.source = source;
    }

    @Override
    public final ByteSource source() {
        return source;
    }

    public SourceResource(long j, ByteStreamSource source) {
        this.contentLength = j;
        this.source = source;
    }

}
