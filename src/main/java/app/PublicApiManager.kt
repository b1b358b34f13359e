package app

/** The public API, reached without authentication. */
interface PublicApiManager
