/*
 * Declares the global-API account calls behind AccountDataModel. Each call takes a RemoteUrlLoader
 * already pointed at its address and returns LiveData, whose NetworkResult arrives later, so
 * callers observe it.
 */
package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import common.JsonHttpRequest as RemoteUrlLoader

/** The account calls of the global API; each answer arrives later through the returned LiveData. */
interface AccountDataSource {
    /**
     * PrireRoActivity passes page index 0 for an invitation link. On Success it prefers the
     * response's email over the link's.
     */
    fun validateTokenInvitation(remoteUrlLoader: RemoteUrlLoader, emailPinRequestData: EmailPinRequestData, pageIndex: Int): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    fun revokeTokenInvitation(remoteUrlLoader: RemoteUrlLoader, token: String): LiveData<out NetworkResult<DsPublicLoginExtraResponse>>

    fun singUp(remoteUrlLoader: RemoteUrlLoader, email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>>

    fun singIn(remoteUrlLoader: RemoteUrlLoader, email: String, password: String, branding: String, scheme: String): LiveData<out NetworkResult<DsInvitationTokenResponse>>

    /**
     * AccountDataModel.checkExists passes its scheme and branding here, in that order.
     */
    fun checkExists(remoteUrlLoader: RemoteUrlLoader, email: String, appSchemeId: String, appBranding: String): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>>
}
