package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import v6.k_2;

/**
 * A {@link ResourceTranscoder} that converts {@link
 * android.graphics.drawable.BitmapDrawable}s and {@link g7.c_2} drawables into byte arrays.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<g7.c_2, byte[]> gifEncoder;

  public final w6.d_2 bitmapPool;

  public DrawableBytesTranscoder(
          w6.d_2 bitmapPool,
          ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
          ResourceTranscoder<g7.c_2, byte[]> gifEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Override
  public k_2<byte[]> transcode(k_2<Drawable> toTranscode,
                               s6.e_2 options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is taken out of the drawable and wrapped with bitmapPool so bitmapEncoder can
      // accept it.
      return bitmapEncoder.transcode(
              c7.d_2.e(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof g7.c_2) {
      // The unchecked cast holds because the instanceof test above just passed.
      return gifEncoder.transcode((k_2<g7.c_2>) (k_2) toTranscode, options);
    }

    // Any other drawable type gives null, so callers must handle a null result.
    return null;
  }
}
