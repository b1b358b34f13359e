package app

/** Values the app keeps while it runs. */
class LocalCache
