package app

/** Reads values of the app configuration. */
class ConfigReader(val configRepository: ConfigRepository)
