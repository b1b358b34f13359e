package app

import com.prirero.android.models.Recipient

/** Someone invited to a meeting: a participant of the event, or an outside guest by email. */
sealed class MeetingRecipient {
    /** Shown in the suggestion list by its text. */
    abstract override fun toString(): String
}

/** A participant of the event, sent with the request by id. */
data class InternalRecipient(val recipient: Recipient) : MeetingRecipient() {
    override fun toString(): String = recipient.token
}

/** An outside guest, sent with the request by email. */
data class ExternalRecipient(val email: String) : MeetingRecipient() {
    override fun toString(): String = email
}
