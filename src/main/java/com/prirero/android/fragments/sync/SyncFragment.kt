package com.prirero.android.fragments.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.AppNavigation
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.databinding.FragmentSyncBinding
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.data.ErrorSync
import com.prirero.android.fragments.sync.data.LoadingCompleteSync
import com.prirero.android.fragments.sync.data.OfflineSync
import com.prirero.android.fragments.sync.data.SyncEvent
import com.prirero.android.fragments.sync.data.SyncEventType
import com.prirero.android.fragments.sync.data.SyncParams
import common.ErrorReporter
import o.ActivationViewModel

/**
 * The screen that downloads an event after its activation: a progress while [ActivationViewModel]
 * activates the code (or the installed event of an eid and pid) and stores the event, then the event's
 * home (or its offline home), or the app's error for a refused code. Callers reach it through [createRequest].
 */
class SyncFragment : Fragment() {

    private var binding: FragmentSyncBinding? = null

    private val viewModel: ActivationViewModel by viewModels { ActivationViewModel.Factory(arguments) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSyncBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.syncEvents().observe(viewLifecycleOwner, SyncFragmentObserver { onSyncEvent(it as SyncEvent) })
    }

    private fun onSyncEvent(event: SyncEvent) {
        val binding = binding ?: return
        when (event.type) {
            SyncEventType.START_ACTIVATION, SyncEventType.EVENT_LOADING -> {
                binding.progressLoading.visibility = View.VISIBLE
            }
            SyncEventType.EVENT_LOADING_COMPLETE -> navigate(AppNavigation.ToHome((event as LoadingCompleteSync).navDocHome))
            SyncEventType.OFFLINE -> navigate(AppNavigation.OfflineHome())
            SyncEventType.ERROR -> {
                binding.progressLoading.visibility = View.GONE
                val error = event as ErrorSync
                // Once confirmed, the error leads back to the event list, or to the landing page without an account
                app.ErrorReporter.showError(childFragmentManager, error.errorCode, error.message, ShowErrorDialogAction(error.hasAccount, this))
            }
        }
    }

    /** Leaves the sync screen for good: the whole graph is popped before the destination opens. */
    private fun navigate(directions: NavDirections) {
        try {
            NavHostFragment.findNavController(this).navigate(
                directions.actionId, directions.arguments, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true, false).build()
            )
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        // The keys ActivationViewModel.Factory reads: the code, the installed event's eid (its second code) and pid,
        // the pax field, and whether a deep link asked for it
        const val ARG_CODE = "activation_code_arg"
        const val ARG_APP_ID = ""
        const val ARG_PASSWORD = "pid_arg"
        const val ARG_SYNC_PARAMS = "sync_params"
        const val ARG_PAX_LABEL = "pax_field_label_arg"
        const val ARG_PAX_VALUE = "pax_field_value_arg"
        const val ARG_LOCK_SWIPE_IN_DRAWER = "from_deeplink"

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
            putString(ARG_PAX_LABEL, activationPlus?.paxLabel)
            putString(ARG_PAX_VALUE, activationPlus?.paxValue)
            putBoolean(ARG_LOCK_SWIPE_IN_DRAWER, lockSwipeInDrawer)
        }
    }
}
