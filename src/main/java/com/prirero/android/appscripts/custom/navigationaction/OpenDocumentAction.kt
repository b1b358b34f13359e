package com.prirero.android.appscripts.custom.navigationaction

/** Gives no local answer, so the `OpenDocument` script runs on the event's node. */
class OpenDocumentAction : NavigationAction()
