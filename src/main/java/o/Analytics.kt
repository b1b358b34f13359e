package o

/** The app's analytics sink is its EventTracker (Injection.analytics()). */
typealias Analytics = EventTracker
