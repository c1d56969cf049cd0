/*
 * Lets Glide reread a byte buffer: the factory wraps each ByteBuffer it receives, and rewindAndGet
 * moves the position back to zero and returns that same buffer.
 */
package io.bytebuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Only the position is reset; the limit and contents stay as they were.
        return buffer;
    }

    @Override
    public void cleanup() {
        // No-op.
    }

    public static class ByteBufferRewinderFactory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }
    }
}
