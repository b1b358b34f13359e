package com.prirero.android.appscripts.custom.navigationaction

/** Gives no local answer, so the `OpenNewMeeting` script runs on the event's node. */
class OpenNewMeetingAction : NavigationAction()
