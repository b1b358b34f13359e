package com.prirero.android.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.EventListViewModel
import androidx.appcompat.app.AlertDialog
import o.AppDeps

/**
 * The event is removed only through the OK button. Cancel or dismissing the dialog leaves it in
 * place.
 */
class RemoveInstalledEventDialog(private val viewModel: EventListViewModel, private val event: PrireRoEvent) : DialogFragment() {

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
                viewModel.removeEvent(event)
            })
            .setNegativeButton(decided.translate("general.cancel"), null)
            .setTitle(decided.translate("eventslist.alertdeletion.title"))
            .setMessage(decided.translate("eventslist.alertdeletion.message"))
            .setIcon(R.drawable.alert)
            .create()
    }
}
