package com.selrerio.android.util.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import j7.a_2
import java.io.InputStream
import svg.SvgDecoder
import svg.SvgDrawableTranscoder

class AliensAppGlideModule : a_2() {

    /**
     * The decoder reads an InputStream into an SVG, and the transcoder turns that SVG into a
     * PictureDrawable.
     */
    override fun b(context: Context, glide: Glide, registry: Registry) {
        registry.g(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.d("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
