package com.prirero.android.activation.data

/** What the email-PIN screen sends to validate an invitation token: the PIN, its token and the page's form values. */
data class EmailPinRequestData(
    val pinDigits: String,
    val temporaryPinToken: String,
    val formValues: Map<String, Any?>
)
