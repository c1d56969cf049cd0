/*
 * Routes a drawable resource to a byte encoder by its runtime type. Bitmap drawables are rewrapped
 * as a pooled bitmap resource and passed to bitmapEncoder. GIF drawables are passed unchanged to
 * gifEncoder.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceTranscoder} that converts {@link
 * android.graphics.drawable.BitmapDrawable}s and {@link com.bumptech.glide.load.resource.gif.GifDrawable} drawables into byte arrays.
 */
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifEncoder;

  public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

  public DrawableBytesTranscoder(
          com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
          ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
          ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> gifEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode,
                               com.bumptech.glide.load.Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // Wrapping the bitmap with bitmapPool means that when the bitmap encoder recycles this new
      // resource, the bitmap goes back to the pool. The incoming drawable resource is not recycled
      // here.
      return bitmapEncoder.transcode(
              com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
      // The double cast reinterprets the same resource object without copying; the instanceof
      // check above makes its element type correct.
      return gifEncoder.transcode((Resource<com.bumptech.glide.load.resource.gif.GifDrawable>) (Resource) toTranscode, options);
    }

    // Any other drawable type gives null, so callers must handle a null result.
    return null;
  }
}
