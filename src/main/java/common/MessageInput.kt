package common

/** The message field of a conversation. */
interface MessageInput {
    /** Told when the typed message is to be sent. */
    interface OnSendListener {
        fun onSend()
    }
}
