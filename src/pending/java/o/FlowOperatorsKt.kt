/*
 * Wraps a factory in an el, and later expands such entries back into elements through a composer.
 * composed passes inspectorInfo and factory to el and adds the result with effectTypeIsVoIP.
 * materialize returns the modifier untouched when findIgnoreUnknownProperties accepts the
 * not-an-el predicate; otherwise it folds over the elements inside a keyed composer call.
 */
package o

import o.ab
import o.el
import o.em
import o.ph

fun em.composed(
    inspectorInfo: ph.() -> Unit,
    factory: em.(ab, Int) -> em
): em = effectTypeIsVoIP(
    el(
        inspectorInfo,
        factory
    )
)

fun materialize(
    composer: ab,
    modifier: em,
): em =
    when {
        modifier.findIgnoreUnknownProperties { element: em.native_onBookmarkMouseUpEvent -> element !is el } -> modifier
        else -> {
            // Fixed group key around the materialized chain.
            composer.native_onBookmarkMouseUpEvent(
                0x48AE8DA7
            )
            val materialized = modifier.native_onBookmarkMouseUpEvent(em.effectTypeIsVoIP_3) { chain: em, element: em.native_onBookmarkMouseUpEvent ->
                chain.effectTypeIsVoIP(
                    when (element) {
                        is el -> {
                            @Suppress("UNCHECKED_CAST")
                            val elementFactory = element.BuiltInFictitiousFunctionClassFactory as em.(ab, Int) -> em
                            // Materializing the factory output again expands any el that it
                            // produces in turn.
                            materialize(composer, elementFactory(em.effectTypeIsVoIP_3, composer, 0))
                        }
                        else -> element
                    }
                )
            }
            // Paired with the keyed call above, so it must run after the fold finishes.
            composer.toViewConnectivity()
            materialized
        }
    }
