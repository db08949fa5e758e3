/*
 * Streams a ByteBuffer into okio sinks. The constructor's slice starts at the caller's position
 * and keeps its own position and limit, and timeouts are disabled.
 */
package app.fetch;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        ByteBuffer slice = byteBuffer.slice();
        this.buffer = slice;
        this.size = slice.capacity();
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        if (this.buffer.position() == this.size) {
            return -1;
        }
        ByteBuffer byteBuffer = this.buffer;
        // The limit is capped at min(position + byteCount, size); e.g. size 10, position 4 and
        // byteCount 8192 give limit 10, so the last 6 bytes are written.
        int position = (int) (((long) byteBuffer.position()) + byteCount);
        int i = this.size;
        byteBuffer.limit(position <= i ? position : i);
        return sink.write(byteBuffer);
    }

    @Override
    public final void close() {
    }
}
