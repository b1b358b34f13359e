package com.prirero.android.fragments

/**
 * The list screen's row swipes, as ListNavFragment names them, are the first commit's
 * [SwipeActions] (per-row swipe sides, their backgrounds and icons, the action's app script).
 */
typealias ListNavSwipeCallback = SwipeActions
