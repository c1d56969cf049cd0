package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import c7.p_2;

import v6.k_2;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    /**
     * Set once; the same Resources serve every transcode call.
     */
    public final Resources res;

    public BitmapDrawableTranscoder(Resources res) {
        this.res = res;
    }

    @Override
    public k_2<BitmapDrawable> transcode(k_2<Bitmap> data, s6.e_2 options) {
        // The input resource is passed through to p_2.e together with res.
        return p_2.e(res, data);
    }

}
