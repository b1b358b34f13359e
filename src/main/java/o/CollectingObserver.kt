/*
 * A modifier element carrying an inspector block, paired with its own end-marker element so a
 * modifier chain can be bracketed between the two.
 */
package o

import androidx.compose.ui.Modifier as Modifier3
import androidx.compose.ui.platform.InspectorInfo as DrawScope3
import kotlin.Unit

internal class CollectingObserver(function: (DrawScope3) -> Unit) :
    BaseHandler(function),
    Modifier3.Element {
    val listener: EndMarker = EndMarker()

    inner class EndMarker : Modifier3.Element
}
