/*
 * Two selection events, one for home and one for a titled item, each carrying a mutable flag
 * telling whether actions should run.
 */
package o

sealed class EffectEvents private constructor(var shouldRunActions: Boolean) {

    data class HomeSelectionEvent(private val runActions: Boolean) : EffectEvents(runActions)
    data class ItemSelectionEvent(private val runActions: Boolean, val title: String) : EffectEvents(runActions)
}
