package com.prirero.android.fragments.sync

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.prirero.android.R
import com.prirero.android.fragments.sync.data.SyncParams
import java.io.Serializable

/**
 * The screen that downloads an event after its activation (part 12 fills in the download).
 * Callers reach it through [createRequest].
 */
class SyncFragment : Fragment() {

    companion object {
        const val ARG_CODE = "activation_code"
        const val ARG_APP_ID = "app_id"
        const val ARG_PASSWORD = "password"
        const val ARG_SYNC_PARAMS = "sync_params"
        const val ARG_ACTIVATION_PLUS = "activation_plus"

        /** The directions to the sync screen for an activation code (or an event id and password). */
        @JvmStatic
        fun createRequest(code: String?, appId: String?, password: String?, syncParams: SyncParams?, activationPlus: Serializable?): NavDirections {
            val arguments = Bundle().apply {
                putString(ARG_CODE, code)
                putString(ARG_APP_ID, appId)
                putString(ARG_PASSWORD, password)
                putSerializable(ARG_SYNC_PARAMS, syncParams ?: SyncParams())
                putSerializable(ARG_ACTIVATION_PLUS, activationPlus)
            }
            return object : NavDirections {
                override val actionId = R.id.to_fragment_sync
                override val arguments = arguments
            }
        }
    }
}
