package o

import app.Injection
import common.TrHelper

/** The current event's translations. */
object Localizer {
    fun current(): TrHelper = Injection.provideTrHelper()
}
