package o

import app.Injection
import com.prirero.android.domain.db.dto.DBAccount

/** Keeps the accounts the user signed in with (the `accounts` table). */
object AccountManager {

    /** Stores the signed-in account [email] with its [token], then runs [then] in the caller's context. */
    suspend fun onAccountSignedIn(email: String?, token: String, then: () -> Unit) {
        Injection.provideEventRepository().insertAccount(
            DBAccount(
                id = email, type = DBAccount.Type.AccountLogin, branding = AppDeps.defaultSource().value,
                endpoint = null, credentials = mapOf("email" to (email ?: "")), expired = false, identifier = email,
                lastInvitationRefresh = null, maxRefreshDelay = 0, metaData = null, token = token
            )
        )
        then()
    }
}
