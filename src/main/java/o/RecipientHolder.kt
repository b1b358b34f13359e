/*
 * Wraps a Recipient as a list item whose text, hash and equality all come from that recipient.
 */
package o

import com.prirero.android.models.Recipient

class RecipientHolder(val recipient: Recipient) : ListItem {

    override fun toString(): String {
        return recipient.toString()
    }

    override fun hashCode(): Int {
        return recipient.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Same instance returns early without comparing recipients.
        if (this === other) return true
        if (other !is RecipientHolder) return false
        if (recipient != other.recipient) return false
        return true
    }

}
