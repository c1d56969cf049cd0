package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import v6.k_2;

public class BitmapJpegEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat compressFormat;

    public final int quality;

    /**
     * Always JPEG at quality 100; JPEG output carries no alpha channel.
     */
    public BitmapJpegEncoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public k_2<byte[]> transcode(k_2<Bitmap> data, s6.e_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        data.get().compress(compressFormat, quality, os);
        // b() on the input runs only after compress has written every byte to os.
        data.b();
        return new b7.b_2<>(os.toByteArray());
    }

}
