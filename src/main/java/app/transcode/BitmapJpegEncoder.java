/*
 * Compresses a bitmap resource into JPEG bytes at quality 100 and returns them as a byte resource.
 * The options are ignored.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;

public class BitmapJpegEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat;

    public final int quality;

    public BitmapJpegEncoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> data, com.bumptech.glide.load.Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        data.get().compress(compressFormat, quality, os);
        // The input is recycled right after compression, so callers must not use it after this
        // call.
        data.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }

}
