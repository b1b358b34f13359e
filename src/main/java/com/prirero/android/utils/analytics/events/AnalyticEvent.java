/*
 * Contract for analytics events: each one supplies its name via getEventName.
 */
package com.prirero.android.utils.analytics.events;

public interface AnalyticEvent {

    String getEventName();

}
