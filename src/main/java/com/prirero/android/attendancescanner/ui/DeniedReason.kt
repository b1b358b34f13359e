/*
 * Lists the three reasons a denial can carry, in declared order.
 */
package com.prirero.android.attendancescanner.ui

enum class DeniedReason {
    NotRegistered, CapacityReached, NotTargeted
}
