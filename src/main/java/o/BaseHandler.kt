/*
 * Base for inspectable values, holding the inspector block its subclasses pass in.
 */
package o

import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.InspectorInfo
import kotlin.Unit

abstract class BaseHandler internal constructor(private val block: (InspectorInfo) -> Unit) : InspectableValue
