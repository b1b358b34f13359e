/*
 * Navigation directions to the sync screen. The action id is fixed, and
 * SyncFragment.buildArguments builds the argument bundle once at construction from the event, app,
 * password, sync parameters, activation and drawer-lock values.
 */
package com.prirero.android.fragments.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prirero.android.R
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.data.SyncParams

class ToSyncFragmentDirections internal constructor(
    eventId: String?, appId: String?, password: String?,
    syncParams: SyncParams,
    activationPlus: NodeInfo.ActivationPlus?,
    lockSwipeInDrawer: Boolean,
) : NavDirections {
    override val arguments: Bundle

    override val actionId: Int = R.id.to_fragment_sync

    init {
        arguments = SyncFragment.buildArguments(
            eventId,
            appId,
            password,
            syncParams,
            activationPlus,
            lockSwipeInDrawer
        )
    }
}
