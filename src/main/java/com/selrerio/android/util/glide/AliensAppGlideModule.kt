/*
 * Adds SVG support to the app's Glide setup: input streams can be decoded into SVG, and SVG is
 * transcoded into a PictureDrawable for display.
 */
package com.selrerio.android.util.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import svg.SvgDecoder
import svg.SvgDrawableTranscoder

@GlideModule
class AliensAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        // Appending places this decoder after any decoders already registered for InputStream to
        // SVG in this bucket.
        registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
