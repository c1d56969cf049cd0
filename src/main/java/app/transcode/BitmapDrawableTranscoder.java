/*
 * Turns a decoded bitmap resource into a drawable resource through Glide's
 * LazyBitmapDrawableResource, using the held Resources; the BitmapDrawable itself is created only
 * when it is requested. The options are ignored.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    public final Resources res;

    public BitmapDrawableTranscoder(Resources res) {
        this.res = res;
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> data, com.bumptech.glide.load.Options options) {
        return LazyBitmapDrawableResource.obtain(res, data);
    }

}
