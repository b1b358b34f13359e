/*
 * Builds the menu's scaffold. It reads the JSON node provided above to pick a themed background
 * colour. It then fills the scaffold's slots with a panel body and a content slot that share one
 * remembered partial.
 */
package com.prirero.android.spotmanmenu

import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import o.CheckInSheetEffects
import o.Composer
import o.ComposableLambdas
import o.ContentPartial
import o.ContentLocals
import o.UnsignedConversions

internal class OnCreateViewContent(private val fragment: SpotManMenuComposeFragment) : Lambda<Any?>(2), Function2<Composer?, Int?, Any?> {
  override fun invoke(composer: Composer?, int: Int?): Any {
    val _composer = composer!!

    val changed = int!!

    if ((changed and 11 != 2 || !_composer.skipping)) {
      // The same partial instance goes to the scaffold and to OnCreateViewContentSlot, which
      // passes it on to navigation launches.
      val partial: ContentPartial = CheckInSheetEffects.rememberContentPartial(_composer)

      val slotPartial = partial

      val backgroundColour: Int = Themer.getColor("content_view", _composer.consume(ContentLocals.provider()) as JsonNode, ContrastModeColor.Background4)

      // The colour value sits in the upper 32 bits.
      val backgroundValue = UnsignedConversions.toColor(backgroundColour.toULong() shl 32)

      // After the sign-extending toULong, the shift drops the upper half, so -16777216
      // (0xFF000000) becomes 0xFF00000000000000 as the scaffold background.
      CheckInSheetEffects.Scaffold(null, partial, null, null, ComposableLambdas.composableLambda(_composer, -1974618400, OnCreateViewPanelBody(fragment)), null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, backgroundValue, 0L, ComposableLambdas.composableLambda(_composer, 1443165627, OnCreateViewContentSlot(fragment, slotPartial)), _composer, 24576, 12582912, 98285)
    } else {
      _composer.skipToGroupEnd()
    }

    return Unit
  }
}
