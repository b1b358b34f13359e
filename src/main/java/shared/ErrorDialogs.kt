/*
 * show packs the code and key into the fragment's arguments and onCreateDialog reads them back, so
 * the dialog can be rebuilt from them after a configuration change. With code 42 the message reads
 * as the translated key's text followed by "(42)".
 */
package shared

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The app's error dialog: the translated message of an error key, with the app's error code. */
object ErrorDialogs {
    const val TAG = "error_dialog"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, errorCode: Int, i18nKey: String) {
        ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("error_code", errorCode)
                putString("i18n_key", i18nKey)
            }
        }.show(fragmentManager, TAG)
    }

    class ErrorDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // requireArguments throws when no arguments were set, so the fragment must be created
            // through show.
            val args = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle("general.error".translate())
                .setMessage(args.getString("i18n_key").orEmpty().translate() + " (" + args.getInt("error_code") + ")")
                .setPositiveButton("general.ok".translate(), null)
                .create()
        }
    }
}
