package com.prirero.android.appscripts.custom.navigationaction

/**
 * The scanner script with the event's scanner nav (`nav_bcx_scan`). It gives no local answer, so
 * the script runs on the event's node.
 */
class ScannerAction(val scannerConfig: Map<String, Any>?) : NavigationAction()
