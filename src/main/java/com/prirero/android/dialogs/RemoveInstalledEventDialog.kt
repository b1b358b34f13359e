package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel
import androidx.appcompat.app.AlertDialog
import o.AppDeps

/**
 * The event is removed only through the OK button. Cancel or dismissing the dialog leaves it in
 * place. The event's key travels in the arguments (its row is deleted by that key), so a dialog
 * the system re-creates removes the same event, through its host's view model.
 */
class RemoveInstalledEventDialog() : DialogFragment() {

    constructor(viewModel: EventListViewModel, event: PrireRoEvent) : this() {
        this.viewModel = viewModel
        arguments = bundleOf("appEIDPID" to event.appEIDPID)
    }

    private var viewModel: EventListViewModel? = null
    private val event get() = PrireRoEvent(appEIDPID = requireArguments().getString("appEIDPID"))

    interface RemoveEventCallback {
        fun onRemoveEventConfirm(prireRoEvent: PrireRoEvent)
        fun onRemoveEventCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The translator is fetched each time the dialog is built.
        val decided = AppDeps.translations
        return AlertDialog.Builder(requireActivity())
            .setCancelable(true)
            .setPositiveButton(decided.translate("general.ok"), { _, _ ->
                (viewModel ?: ViewModelProvider(parentFragment ?: requireActivity())[EventListViewModel::class.java]).removeEvent(event)
            })
            .setNegativeButton(decided.translate("general.cancel"), null)
            .setTitle(decided.translate("eventslist.alertdeletion.title"))
            .setMessage(decided.translate("eventslist.alertdeletion.message"))
            .setIcon(R.drawable.alert)
            .create()
    }
}
