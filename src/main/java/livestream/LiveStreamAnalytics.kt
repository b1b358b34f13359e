package livestream

/** The app's event tracker with the id of the current viewing session (null before the stream is loaded). */
class LiveStreamAnalytics(private val tracker: o.AnalyticsTracker) : o.AnalyticsTracker by tracker {
    var sessionId: String? = null
}
