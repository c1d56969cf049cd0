package io.bytebuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import rewind.Rewinder;

/**
 * Each read returns the same buffer rewound to the start; there is nothing to release.
 */
public class ByteBufferRewinder implements Rewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object read() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // No-op.
    }

    public static class ByteBufferRewinderFactory implements Rewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public Rewinder build(Object data) {
            // Throws ClassCastException if data is not a ByteBuffer.
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }
    }
}
