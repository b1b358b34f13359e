/*
 * Composable wrapper that provides a content colour and the menu's JSON node as composition
 * locals, then renders OnCreateViewPanel inside them.
 */
package com.prirero.android.spotmanmenu

import com.fasterxml.jackson.databind.JsonNode
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import o.ComposableLambdas
import o.Composer
import o.CompositionLocals
import o.ContentColors
import o.ContentLocals
import o.LocalsHolder
import o.ProvidedValue

internal class OnCreateViewBody(private val node: JsonNode, private val fragment: SpotManMenuComposeFragment) : Lambda<Any?>(2), Function2<Composer?, Int?, Any?> {
  override fun invoke(composer: Composer?, int: Int?): Any {
    content(composer!!, int!!)

    return Unit
  }

  fun content(_composer: Composer, changed: Int) {
    // Renders unless the composer is skipping and changed masked with 11 equals 2; for example,
    // changed 2 skips while skipping, and changed 3 (3 and 11 is 3) always renders.
    if ((changed and 11 != 2 || !_composer.skipping)) {
      val composeLocal: ProvidedValue<*> = ProvidedValue(LocalsHolder.lazyValue(), ContentColors.color(), true)

      val value = node

      // OnCreateViewContent later consumes this node to choose its background colour.
      CompositionLocals.provide(arrayOf(composeLocal, ProvidedValue(ContentLocals.provider(), value, true)), ComposableLambdas.composableLambda(_composer, -1959549851, OnCreateViewPanel(fragment)), _composer, 56)
    } else {
      _composer.skipToGroupEnd()

      return
    }
  }
}
