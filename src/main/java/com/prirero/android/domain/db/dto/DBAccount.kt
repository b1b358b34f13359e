package com.prirero.android.domain.db.dto

/**
 * A row of the `accounts` table: a sign-in the app keeps across events (an email, account or
 * third-party login), with its credentials stored as JSON.
 */
data class DBAccount(
    val id: String?,
    val type: Type,
    val branding: String?,
    val endpoint: String?,
    val credentials: Map<String, Any>,
    val expired: Boolean,
    val identifier: String?,
    val lastInvitationRefresh: String?,
    val maxRefreshDelay: Long,
    val metaData: String?,
    val token: String?,
) {
    /** How the account signed in; stored in the `type` column as its value. */
    enum class Type(val value: String) {
        Email("email"),
        AccountLogin("account_login"),
        ThirdPartyClient("third_party_client");

        companion object {
            @JvmStatic
            fun fromValue(value: String): Type = values().first { it.value == value }
        }
    }
}
