/*
 * Composable panel that starts OnCreateViewPanelEffect for the fragment and renders the content
 * host with OnCreateViewContent as its content.
 */
package com.prirero.android.spotmanmenu

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import o.ComposableLambdas
import o.Composer
import o.ContentHost
import o.CoroutineScopeFactory

internal class OnCreateViewPanel(private val fragment: SpotManMenuComposeFragment) : Lambda<Any?>(2), Function2<Composer?, Int?, Any?> {
  override fun invoke(composer: Composer?, int: Int?): Any {
    val _composer = composer!!

    val changed = int!!

    if ((changed and 11 != 2 || !_composer.skipping)) {
      // The effect key is the constant Unit, so it stays the same on every recomposition.
      val effectKey = Unit

      val spotManMenuComposeFragment = fragment

      CoroutineScopeFactory.launchedEffect(effectKey, OnCreateViewPanelEffect(spotManMenuComposeFragment, null), _composer)

      ContentHost.render(null, null, null, ComposableLambdas.composableLambda(_composer, -2144312519, OnCreateViewContent(fragment)), _composer, 3072, 7)
    } else {
      _composer.skipToGroupEnd()
    }

    return Unit
  }
}
