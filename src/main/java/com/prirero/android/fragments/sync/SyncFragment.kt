package com.prirero.android.fragments.sync

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.data.SyncParams

/**
 * The screen that downloads an event after its activation ([SyncViewModel] does the download; the
 * screen joins it once app.Injection gives it the database). Callers reach it through [createRequest].
 */
class SyncFragment : Fragment() {

    companion object {
        const val ARG_CODE = "activation_code"
        const val ARG_APP_ID = "app_id"
        const val ARG_PASSWORD = "password"
        const val ARG_SYNC_PARAMS = "sync_params"
        const val ARG_ACTIVATION_PLUS = "activation_plus"
        const val ARG_LOCK_SWIPE_IN_DRAWER = "lock_swipe_in_drawer"

        /** The directions to the sync screen for an activation code (or an event id and password). */
        @JvmStatic
        fun createRequest(code: String?, appId: String?, password: String?, syncParams: SyncParams?, activationPlus: NodeInfo.ActivationPlus?): NavDirections =
            ToSyncFragmentDirections(code, appId, password, syncParams ?: SyncParams(), activationPlus, false)

        @JvmStatic
        fun buildArguments(code: String?, appId: String?, password: String?, syncParams: SyncParams,
                           activationPlus: NodeInfo.ActivationPlus?, lockSwipeInDrawer: Boolean): Bundle = Bundle().apply {
            putString(ARG_CODE, code)
            putString(ARG_APP_ID, appId)
            putString(ARG_PASSWORD, password)
            putSerializable(ARG_SYNC_PARAMS, syncParams)
            putSerializable(ARG_ACTIVATION_PLUS, activationPlus)
            putBoolean(ARG_LOCK_SWIPE_IN_DRAWER, lockSwipeInDrawer)
        }
    }
}
