/*
 * Sets the list of extra-data keys that the given accessibility node advertises.
 */
package o

import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityNodeInfoHelper {
    fun setAvailableExtraData(nodeInfo: AccessibilityNodeInfo, extras: List<String>) {
        nodeInfo.availableExtraData = extras
    }
}
