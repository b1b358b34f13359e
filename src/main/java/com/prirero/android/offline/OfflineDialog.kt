package com.prirero.android.offline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import core.ServiceLocator

/** Tells the user the connection is lost; the app goes on with what it holds offline. */
class OfflineDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val translator = ServiceLocator.translator()
        return AlertDialog.Builder(requireContext())
            .setMessage(translator.translate("offline.offline"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OfflineDialog()
    }
}
