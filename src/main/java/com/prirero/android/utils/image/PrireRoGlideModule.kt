/*
 * Sets up the app-wide Glide instance. registerComponents adds a loader that reads String models
 * as InputStreams, through ResolvedUrlLoaderFactory built from FeatureFlags.urlResolver().
 * applyOptions makes every request default to ARGB_8888 decoding. Manifest parsing is turned off,
 * so only annotated modules like this one configure Glide.
 */
package com.prirero.android.utils.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import o.FeatureFlags
import o.ResolvedUrlLoaderFactory

@GlideModule
class PrireRoGlideModule : AppGlideModule() {

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // Loads String models as input streams through a custom loader factory
        registry.append(String::class.java, InputStream::class.java, ResolvedUrlLoaderFactory.factory(FeatureFlags.urlResolver()))
    }

    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        // ARGB_8888 keeps alpha and full colour at four bytes per pixel, rather than letting Glide
        // pick a smaller format.
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
        builder.setDefaultRequestOptions(options)
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
