package app

/** Keeps the app configuration in step with the server. */
class ConfigSynchronizer(val configRepository: ConfigRepository)
