/*
 * A SimpleDialog whose OK button runs the optional listener and whose tags start with
 * "error_dialog".
 */
package com.prirero.android.dialogs

import android.content.DialogInterface

class ErrorDialog(
    listener: (() -> Unit)? = null
) : SimpleDialog() {

    override val emptyListener = DialogInterface.OnClickListener { _, _ ->
        listener?.invoke()
    }

    override val dialogPrefixName: String
        get() = "error_dialog"

}
