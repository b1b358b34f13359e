package livestream

/** The live stream's analytics go through the app's tracker (its companion's shouldTrack). */
typealias AnalyticsTracker = o.AnalyticsTracker
