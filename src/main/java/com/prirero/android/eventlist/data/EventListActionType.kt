/*
 * Lists seven kinds of event-list action as plain constants with no attached data.
 */
package com.prirero.android.eventlist.data

enum class EventListActionType {
    POP_FRAGMENT,

    SWITCH_EVENT,

    CLEAR_TOOLBAR_NAVIGATION,

    UPDATE_LAYOUT,

    HIDE_WATERMARK,

    SHOW_WATERMARK,

    INSTALL_INVITATION
}
