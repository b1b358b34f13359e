package o

import com.prirero.android.models.Recipient

/** A recipient typed in by hand: its text is its token and search string; it has no participant id. */
class FlexibleRecipient(text: String) : Recipient("", text)
