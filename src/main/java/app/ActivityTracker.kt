package app

/** Follows the app's activities. */
class ActivityTracker
