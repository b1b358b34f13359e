package com.prirero.android.appscripts.custom.navigationaction

/** Gives no local answer, so `legal-info/show` runs on the event's node. */
object OpenLegalDocsAction : NavigationAction()
