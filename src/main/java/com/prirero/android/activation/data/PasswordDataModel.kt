package com.prirero.android.activation.data

import androidx.lifecycle.LiveData
import api.AccountApi
import com.prirero.android.models.result.NetworkResult
import common.JsonHttpRequest as RemoteUrlLoader

/** The password calls of an account with their global-API addresses, over [dataSource] (app.ActivationDataModels holds one). */
internal class PasswordDataModel<T : PasswordDataSource>(private val dataSource: T) {

    /** Mails a reset link to [email] (`password/reset`). */
    fun resetPassword(email: String, scheme: String, branding: String): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>> =
        dataSource.resetPassword(RemoteUrlLoader(AccountApi.resetPasswordUrl()), email, scheme, branding)

    /** Sets [newPassword] with the token of a mailed reset link (`password/change`). */
    fun changePassword(token: String, newPassword: String): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>> =
        dataSource.changePassword(RemoteUrlLoader(AccountApi.changePasswordUrl()), token, newPassword)

    /** Rates [password] (`password/check`). */
    fun checkPasswordStrength(password: String): LiveData<out NetworkResult<DsAccountLoginPasswordCheckResponse>> =
        dataSource.checkPasswordStrength(RemoteUrlLoader(AccountApi.checkPasswordUrl()), password)
}
