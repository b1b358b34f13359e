package com.prirero.android.fragments.sync.data

import java.io.Serializable

/** How an activation sync was started: from the event list, and whether for an invitation. */
data class SyncParams(
    val isOpenedFromEventList: Boolean = false,
    val isInvitation: Boolean = false
) : Serializable {

    fun openedFromEventList(opened: Boolean) = copy(isOpenedFromEventList = opened)

    fun isAnInvitation(invitation: Boolean) = copy(isInvitation = invitation)

    companion object {
        fun openedFromEventList(opened: Boolean) = SyncParams(isOpenedFromEventList = opened)

        fun isAnInvitation(invitation: Boolean) = SyncParams(isInvitation = invitation)
    }
}
