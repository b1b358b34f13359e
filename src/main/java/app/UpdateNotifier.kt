package app

/** Tells the app's screens about updates. */
interface UpdateNotifier
