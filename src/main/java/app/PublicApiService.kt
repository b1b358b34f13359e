package app

/** The retrofit service of the public API, used without authentication. */
interface PublicApiService
