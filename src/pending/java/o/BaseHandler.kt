package o

import kotlin.Unit

/**
 * The internal constructor means only this module can create subclasses.
 */
abstract class BaseHandler internal constructor(private val block: (DrawScope3) -> Unit) : CornerSize
