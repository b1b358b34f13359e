package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import api.AccountApi
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import common.JsonHttpRequest as RemoteUrlLoader

/** The account calls with their global-API addresses, over [dataSource]. */
class AccountDataModel<T : AccountDataSource>(private val dataSource: T) {

    /** Revokes an invitation (or account) token; Error carries the server's HTTP code. */
    fun revokeTokenInvitation(token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>> =
        dataSource.revokeTokenInvitation(RemoteUrlLoader(AccountApi.revokeInvitationsUrl()), token)

    /** Validates the PIN mailed for [data]'s temporary token; Success carries the account token. */
    fun validateTokenInvitation(data: EmailPinRequestData, pageIndex: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>> =
        dataSource.validateTokenInvitation(RemoteUrlLoader(AccountApi.validateInvitationsUrl()), data, pageIndex)

    /** Whether an account exists for [email] (`exists`). */
    fun checkExists(email: String, scheme: String, branding: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>> =
        dataSource.checkExists(RemoteUrlLoader(AccountApi.accountExistsUrl()), email, scheme, branding)

    /** Creates the account [email] with [password]; Success carries `ok` and the account token. */
    fun signUp(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>> =
        dataSource.singUp(RemoteUrlLoader(AccountApi.signUpUrl()), email, password, branding, scheme)

    /** Signs in with email and password; Success carries the account token. */
    fun signIn(email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsInvitationTokenResponse>> =
        dataSource.singIn(RemoteUrlLoader(AccountApi.signInUrl()), email, password, branding, scheme)
}
