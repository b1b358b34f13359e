/*
 * Reports delete key presses from an input method to an optional listener. Each input connection
 * the view creates is wrapped, and the wrapper checks every key event sent through it. On a delete
 * key-down it calls the listener, then forwards the event unchanged. Views inflated from a layout
 * have no listener and only forward.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText as BaseEditText

class DeleteAwareEditText(
    context: Context,
    private val listener: DeleteKeyListener?,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : BaseEditText(context, attrs, defStyle) {

    /**
     * Inflated from a layout: no listener is attached.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, null as DeleteKeyListener?, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, null as DeleteKeyListener?, attrs, defStyle)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The base connection must be non-null; a null one throws NullPointerException at the !!.
        return DeleteKeyConnection(super.onCreateInputConnection(outAttrs)!!, listener)
    }

    private class DeleteKeyConnection(connection: InputConnection, private val listener: DeleteKeyListener?) :
        InputConnectionWrapper(connection, true) {

        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            // Only the key-down of KEYCODE_DEL notifies, so a press and its release call the
            // listener once; every event is still forwarded, never consumed.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                listener?.onDeleteKey()
                return super.sendKeyEvent(event)
            } else {
                return super.sendKeyEvent(event)
            }
        }

    }
}
