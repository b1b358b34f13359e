package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import api.AccountApi
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.models.result.NetworkResult
import common.JsonHttpRequest as RemoteUrlLoader

/** The account calls with their global-API addresses, over [dataSource]. */
class AccountDataModel<T : AccountDataSource>(private val dataSource: T) {

    /** Revokes an invitation (or account) token; Error carries the server's HTTP code. */
    fun revokeTokenInvitation(token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>> =
        dataSource.revokeTokenInvitation(RemoteUrlLoader(AccountApi.revokeInvitationsUrl()), token)
}
