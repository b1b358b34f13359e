/*
 * Builds localized error texts from string keys and shows them either as an ErrorDialog on a given
 * FragmentManager or as a long Toast posted to the main thread. Both dialog entry points go
 * through one private builder, which appends the error number to the looked-up message.
 */
package app

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.prirero.android.dialogs.ErrorDialog
import common.MainApplication
import app.Injection as ServiceLocator

object ErrorReporter {

    @JvmStatic
    fun showError(fragmentManager: FragmentManager, errorId: Int, errorMessageId: String, callback: (() -> Unit)? = null) {
        showErrorDialogImpl(fragmentManager, errorId, errorMessageId, null, callback)
    }


    private fun showErrorDialogImpl(fragmentManager: FragmentManager, errorId: Int, errorMessageId: String, message: String?, callback: (() -> Unit)?) {
        // Both the message key and "general.error" are looked up, so errorId 7 with a message that
        // resolves to "Failed" yields "Failed (<general.error text> 7).".
        val errorMessage = "${ServiceLocator.strings().getString(errorMessageId)} (${ServiceLocator.strings().getString("general.error")} $errorId)."

        ErrorDialog(callback).showSelf(fragmentManager, null, errorMessage)
    }


    @JvmStatic
    fun showToast(errorId: Int, errorMessage: String) {
        val context = MainApplication.context().applicationContext
        val errorText = "${ServiceLocator.strings().getString(errorMessage)} ($errorId)"
        // Posting to the main looper lets callers on background threads show the toast.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, errorText, Toast.LENGTH_LONG).show()
        }
    }

    @JvmStatic
    fun showErrorDialog(fragmentManager: FragmentManager, errorId: Int, errorMessageId: String) {
        showErrorDialogImpl(fragmentManager, errorId, errorMessageId, null, null)
    }

}
