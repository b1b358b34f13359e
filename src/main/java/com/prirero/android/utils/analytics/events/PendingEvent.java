/*
 * Named event whose hashCode is one fixed constant, so every instance falls in the same hash
 * bucket.
 */
package com.prirero.android.utils.analytics.events;

public class PendingEvent extends Event implements AnalyticEvent {

    private static final int CONSTANT_HASH = 303543139;

    public PendingEvent(String eventName) {
        super(eventName);
    }

    @Override
    public int hashCode() {
        return CONSTANT_HASH;
    }

}
