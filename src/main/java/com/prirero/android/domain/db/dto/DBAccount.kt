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
    /**
     * An account of the older event-manager shape: the event it was made for ([eid], [pid]), its
     * user name and how it signed in. The name is its id and identifier (as AccountManager keeps
     * an email); the event's ids are its credentials.
     */
    constructor(eid: String, pid: String, username: String, accountProvider: Type) : this(
        id = username, type = accountProvider, branding = null, endpoint = null,
        credentials = mapOf("eid" to eid, "pid" to pid), expired = false, identifier = username,
        lastInvitationRefresh = null, maxRefreshDelay = 0, metaData = null, token = null
    )

    /**
     * A third-party login's account: its [name] (id and identifier), how it signed in, its
     * branding (the icon the page names it by), the code it signed in under and the page's values
     * (its credentials).
     */
    constructor(name: String, type: Type, iconUrl: String?, token: String?, fieldValues: Map<String, String>) : this(
        id = name, type = type, branding = iconUrl, endpoint = null, credentials = fieldValues,
        expired = false, identifier = name, lastInvitationRefresh = null, maxRefreshDelay = 0,
        metaData = null, token = token
    )

    /**
     * An account of a scanned invitation: its [email] (id and identifier), how it signed in, the
     * tenant (its branding) and the invitation's token.
     */
    constructor(email: String, type: Type, tenant: String, authToken: String) : this(
        id = email, type = type, branding = tenant, endpoint = null, credentials = mapOf("email" to email),
        expired = false, identifier = email, lastInvitationRefresh = null, maxRefreshDelay = 0,
        metaData = null, token = authToken
    )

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
