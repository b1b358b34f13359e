package com.prirero.android.appscripts.custom.navigationaction

/** Gives no local answer, so the `OpenContacts` script runs on the event's node. */
class OpenContactsAction : NavigationAction()
