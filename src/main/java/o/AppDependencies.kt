package o

import app.Injection

/** The services OfflineActionFilter takes by default. */
object AppDependencies {
    val settings: Lazy<SettingsSource> = lazy { SettingsSource(Injection.featureFlags) }

    fun actionRepository(): ActionRepository = Injection.retrofit.create(ActionRepository::class.java)
}
