package app

/** The app-wide state. */
class AppStateStore
