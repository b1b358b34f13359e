package o

import app.Injection
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent

/** The app's shared EventTracker. */
fun EventTracker.Companion.getInstance(): EventTracker = Injection.analytics()

/** An event is sent only when it names the document it is about. */
fun EventTracker.Companion.isTrackable(event: PrireRoAnalyticsEvent): Boolean = event.docId.isNotEmpty()
