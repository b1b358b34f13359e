package com.prirero.android.appscripts.custom.navigationaction

/** Gives no local answer, so the `OpenOnlineDocument` script runs on the event's node. */
class OpenOnlineDocumentAction : NavigationAction()
