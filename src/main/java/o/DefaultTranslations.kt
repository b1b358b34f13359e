package o

import app.Injection

/**
 * The app's own translations, as TrHelper reads them: the current event's i18n map, before an
 * event the login configuration's; empty when neither is loaded.
 */
object DefaultTranslations {
    @JvmStatic
    fun translations(): Map<String, Any> {
        val events = Injection.provideEventRepository()
        return (if (events.hasCurrentEvent) events.currentEvent.i18n
        else shared.ActivationPagePresenter.takeIf { it.isLoaded() }?.activationInfo()?.i18n) ?: emptyMap()
    }
}
