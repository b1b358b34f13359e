package com.prirero.android.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.Injection as DefaultProvider
import common.ErrorReporter

open class SimpleDialog : DialogFragment() {

    // Default listener for the simple dialog buttons
    open val emptyListener = DialogInterface.OnClickListener { _, _ -> }

    // Used to generate the tag of the dialog
    open val dialogPrefixName: String
        get() = "simple_dialog"

    @JvmField
    protected var trHelper = DefaultProvider.translator()

    /**
     * A simple dialog that just display a text and an ok button.
     * The button does nothing
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DialogBuilder(requireActivity())
            .setTitle(getTitle())
            .setMessage(getMessage())

        // Subclasses add their buttons here, before create. The default is a single OK button.
        onBuilderConstructed(dialog)

        return dialog.create()
    }

    /**
     * Called when the construction of the dialog is over
     * Default value is an OK button, override this function to create your own buttons behavior
     */
    protected open fun onBuilderConstructed(dialogBuilder: DialogBuilder) {
        dialogBuilder.setPositiveButton(trHelper.translateKey("general.ok"), emptyListener)
    }

    /**
     * Arguments are set before show so getTitle and getMessage can read them in onCreateDialog.
     * Adding hashCode makes tags distinct per instance, for example "error_dialog_12345".
     */
    fun showSelf(fragmentManager: FragmentManager, title: String? = "", message: String? = "") {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("message", message)
        arguments = bundle
        show(fragmentManager, "${dialogPrefixName}_${hashCode()}")
    }

    fun getMessage(): String? {
        // requireArguments throws IllegalStateException when no arguments were set. That case is
        // reported and yields an empty string.
        return try {
            requireArguments().getString("message")
        } catch (e: IllegalStateException){
            ErrorReporter.reportMessage("No arguments provided for the message field in the SimpleDialog $this")
            return ""
        }
    }

    fun getTitle(): String? {
        return try {
            requireArguments().getString("title")
        } catch (e: IllegalStateException){
            ErrorReporter.reportMessage("No arguments provided for the title field in the SimpleDialog $this")
            return ""
        }
    }

    override fun onDestroyView() {
        // Used to prevent the dismiss event from being dispatched
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }

        super.onDestroyView()
    }
}
