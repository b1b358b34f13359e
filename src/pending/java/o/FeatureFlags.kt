package o

import kotlin.Unit

var enabled: Boolean = false

/**
 * A draw block that does nothing, for callers with no drawing to add.
 */
internal val noOp: (DrawScope3) -> Unit = { }

// Places the given child between the observer and its end marker
fun wrapModifier(
    parent: Modifier3,
    function: (DrawScope3) -> Unit,
    child: Modifier3
): Modifier3 {
    val observer = CollectingObserver(function)
    return parent.then(observer)
        .then(child)
        .then(observer.listener)
}
