package common

import androidx.fragment.app.FragmentManager

/** Reports a failure by its message (ErrorReporter.report). */
fun reportError(message: String) = ErrorReporter.report(message)

/** Shows the error dialog of [errorCode] with its i18n key (shared.ErrorDialogs). */
fun showErrorDialog(fragmentManager: FragmentManager, errorCode: Int, i18nKey: String) =
    shared.ErrorDialogs.show(fragmentManager, errorCode, i18nKey)
