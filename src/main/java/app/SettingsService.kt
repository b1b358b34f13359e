package app

/** The retrofit service of the settings calls. */
interface SettingsService
