package app

/** The retrofit service of the app configuration calls (all URLs come with each call). */
interface ConfigService
