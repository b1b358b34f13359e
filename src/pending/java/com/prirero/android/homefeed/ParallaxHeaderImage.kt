/*
 * Draws a full-width header image from imageUrl, with a height that follows the image's aspect
 * ratio within bounds. The URL is resolved, requested with a write-only cache policy and FIT
 * scale, and turned into a painter. ParallaxMaxHeight derives the maximum height from that painter
 * and the screen width. That calculation is remembered in a replaceable group, and its derived
 * value sets the upper end of the image's height range. The lower end is 45 dp.
 */
package com.prirero.android.homefeed

import android.content.Context
import android.content.res.Configuration
import coil.request.CachePolicy
import coil.size.Scale
import common.ColumnLayoutScope
import common.ContentScaling
import common.DerivedStates
import common.DpValues
import common.DrawSource
import common.ImageLoadRequest
import common.ImageUrls
import common.ImageViews
import common.LoaderProvider
import common.LocalKey
import common.LocalValues
import common.PainterFactory
import common.RequestOption
import common.SizeModifiers
import common.UiComposer
import common.UiModifier

internal class ParallaxHeaderImage(private val imageUrl: String) : (ColumnLayoutScope, UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnLayoutScope, composer: UiComposer, changed: Int) {
        // nothing to redraw when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.canSkip()) {
            composer.skipToGroupEnd()
            return
        }

        val url = ImageUrls.resolve(imageUrl, null, false, 6, null)
        val context = composer.consume(LocalValues.context() as LocalKey) as Context
        val builder = ImageLoadRequest.Builder(context)
        // WRITE_ONLY lets results be stored in the cache but never read from it, so every load
        // goes to the source.
        builder.cachePolicy = CachePolicy.WRITE_ONLY
        builder.data = url
        builder.cacheKey = url
        val optionBuilder = builder.option(RequestOption.DEFAULT)
        optionBuilder.scale = Scale.FIT
        val request = optionBuilder.build()
        val painter = PainterFactory.rememberPainter(
            request,
            LoaderProvider.defaultLoader(),
            null,
            null,
            null,
            0,
            composer,
            60
        )
        val screenWidthDp =
            (composer.consume(LocalValues.configuration() as LocalKey) as Configuration).screenWidthDp
        // the height calculation is kept until the painter or the screen width changes
        composer.startReplaceableGroup(511388516)
        val painterChanged = composer.changed(painter)
        val widthChanged = composer.changed(screenWidthDp as Any)
        var maxHeightCalculation = composer.rememberedValue()
        // On first composition the remembered slot holds the composer's empty marker, so the
        // calculation is also created then.
        if ((painterChanged or widthChanged) || maxHeightCalculation === UiComposer.empty()) {
            maxHeightCalculation = ParallaxMaxHeight(
                painter,
                screenWidthDp
            )
            composer.updateRememberedValue(maxHeightCalculation)
        }
        composer.endReplaceableGroup()
        val maxHeightState = DerivedStates.derivedValue(maxHeightCalculation as () -> Float?)
        val contentScale = ContentScaling.defaultScale()
        val modifier = SizeModifiers.fillWidth(UiModifier)
        val minHeight = DpValues.fromFloat(45.0f)
        // This is null until the painter reports Success, so the fallback of 45 keeps the image 45
        // dp tall until it loads. For example, a 1000x500 image on a 400 dp screen gives min(200,
        // 186.05) = 186.05, which is truncated to 186 dp.
        val maxHeight = maxHeightState.currentValue() as Float?
        ImageViews.image(
            painter as DrawSource,
            null,
            SizeModifiers.heightRange(
                modifier,
                minHeight,
                DpValues.fromInt(maxHeight?.toInt() ?: 45)
            ),
            null,
            contentScale,
            0.0f,
            null,
            composer,
            24624,
            104
        )
    }
}
