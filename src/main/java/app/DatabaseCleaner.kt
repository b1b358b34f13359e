package app

/** Clears the app's database. */
interface DatabaseCleaner
