/*
 * PendingEvent whose name is always the fixed string nav_evt, set by its no-argument constructor.
 */
package com.prirero.android.utils.analytics.events;

public class HomeEvent extends PendingEvent {

    private static final String NAV_EVT_TYPE = "nav_evt";
    private static final String NAV_DOCUMENT_ID = "nav_home";

    public HomeEvent() {
        super(NAV_EVT_TYPE);
    }

}
