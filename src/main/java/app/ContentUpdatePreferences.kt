package app

/** The preferences of the live content updates. */
class ContentUpdatePreferences
