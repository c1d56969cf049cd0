/*
 * Copies the data buffer behind a GIF drawable resource into a byte array and returns it as a byte
 * resource. The options are ignored.
 */
package app.transcode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.Resource;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<com.bumptech.glide.load.resource.gif.GifDrawable> toTranscode, com.bumptech.glide.load.Options options) {
        // A read-only view shares the content but has its own position and limit, so reading
        // through it leaves the drawable's buffer untouched.
        ByteBuffer buffer = toTranscode.get().a.a.a.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = p7.a_2.a;
        p7.a_2.b_2 safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new p7.a_2.b_2(array, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        // Use the backing array directly only when it covers exactly the buffer's data, else copy it
        byte[] bytes;
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
            bytes = buffer.array();
        } else {
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            // The array is sized to the limit and reading starts at position 0, so all content up
            // to the limit is taken whatever the current position; a limit of 1000 gives 1000
            // bytes.
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new com.bumptech.glide.load.resource.bytes.BytesResource(bytes);
    }

}
