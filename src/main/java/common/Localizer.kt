package common

import o.Translations
import shared.ActivationPagePresenter.ActivationState

/** The activation screens' texts: a key in the loaded login configuration's i18n, else as the event's translations give it. */
object Localizer {
    @JvmStatic
    fun translate(key: String): String =
        Translations.current().translate(key, if (ActivationState.isLoaded()) ActivationState.activationInfo().i18n else null)
}
