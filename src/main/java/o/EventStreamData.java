/*
 * Immutable holder for one event stream: a scheme id and value, a timescale, presentation times in
 * microseconds and an array of event messages.
 */
package o;

import androidx.media3.extractor.metadata.emsg.EventMessage;

public final class EventStreamData {
    public final String schemeIdUri;
    public final long[] presentationTimesUs;
    public final EventMessage[] events;
    public final String value;
    public final long timescale;

    /**
     * The arrays are stored as passed, not copied, so callers must not change them afterwards.
     */
    public EventStreamData(String schemeIdUri, String value, long timescale, long[] presentationTimesUs, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimesUs = presentationTimesUs;
        this.events = events;
    }
}
