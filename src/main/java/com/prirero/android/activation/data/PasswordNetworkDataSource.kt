/*
 * Performs three password account requests (reset, change and strength check) and reports each as
 * a LiveData stream of NetworkResult values. Each public method creates its own ResultLiveData and
 * launches on AppScope.scope. It publishes Loading, then switches to the IO dispatcher to build a
 * request from a key/value map with the caller's loader. It executes that request and passes the
 * response to handleResponse with a parser that maps the body bytes through the shared object
 * mapper. The resulting Success or Error value is assigned back to the same LiveData, so observers
 * see Loading followed by exactly one outcome.
 */
package com.prirero.android.activation.data

import androidx.lifecycle.LiveData
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.AccountApi as BaseNetworkDataSource
import common.AppScope
import common.JsonHttpRequest as RemoteUrlLoader
import common.ResultLiveData
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Both dispatchers are forwarded to the base class, which supplies the ioDispatcher and
 * handleResponse used below; callers such as tests can replace the Main and IO defaults.
 */
internal class PasswordNetworkDataSource(
  uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
  ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseNetworkDataSource(uiDispatcher, ioDispatcher), PasswordDataSource {

    override fun resetPassword(
            remoteUrlLoader: RemoteUrlLoader,
            email: String,
            appSchemeId: String,
            appBranding: String
    ): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>> {
        // A new holder is made per call and returned before the coroutine runs, so callers must
        // observe it to receive any value.
        val networkResult = ResultLiveData<NetworkResult<DsAccountLoginPasswordRecoveryResponse>>()
        AppScope.scope.launch {
            // Loading is published before switching to the IO dispatcher, so observers get a
            // pending state while the request is in flight.
            networkResult.result = NetworkResult.Loading
            networkResult.result = withContext(ioDispatcher) {
                // Declared outside the try so the catch block can report the HTTP status; it stays
                // null when building or executing the request throws, giving an Error with a null
                // code.
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(
                            buildResetPassword(remoteUrlLoader, email, appSchemeId, appBranding)
                    )
                    NetworkResult.Success(handleResponse(response, { parseDsAccountLoginPasswordRecoveryResponse(it) }))
                } catch (ex: Throwable) {
                    // Every Throwable, including a parsing failure, becomes an Error; if a
                    // response arrived before the parse failed, its status (say 200) is attached
                    // to the Error.
                    NetworkResult.Error(ex, response?.code)
                }
            }
        }

        return networkResult
    }

    override fun changePassword(
            remoteUrlLoader: RemoteUrlLoader,
            token: String,
            newPassword: String
    ): LiveData<out NetworkResult<DsAccountLoginPasswordRecoveryResponse>> {
        val networkResult = ResultLiveData<NetworkResult<DsAccountLoginPasswordRecoveryResponse>>()
        AppScope.scope.launch {
            networkResult.result = NetworkResult.Loading
            networkResult.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(
                            buildChangePassword(remoteUrlLoader, token, newPassword)
                    )
                    // The parser here decodes into the same DsAccountLoginPasswordRecoveryResponse
                    // type as the reset path, through a separate method.
                    NetworkResult.Success(handleResponse(response, { parseDsAccountLoginRecoveryResponse(it) }))
                } catch (ex: Throwable) {
                    NetworkResult.Error(ex, response?.code)
                }
            }
        }
        return networkResult
    }

    override fun checkPasswordStrength(
            remoteUrlLoader: RemoteUrlLoader,
            password: String
    ): LiveData<out NetworkResult<DsAccountLoginPasswordCheckResponse>> {
        val networkResult = ResultLiveData<NetworkResult<DsAccountLoginPasswordCheckResponse>>()
        AppScope.scope.launch {
            networkResult.result = NetworkResult.Loading
            networkResult.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(
                            buildCheckPasswordStrength(remoteUrlLoader, password)
                    )
                    NetworkResult.Success(handleResponse(response, { parseDsAccountLoginPasswordCheckResponse(it) }))
                } catch (ex: Throwable) {
                    NetworkResult.Error(ex, response?.code)
                }
            }
        }

        return networkResult
    }

    /**
     * Keys "email", "branding" and "scheme" are passed to the loader, which decides how the map is
     * encoded into the request.
     */
    @Throws(IOException::class)
    fun buildResetPassword(remoteUrlLoader: RemoteUrlLoader, email: String, appSchemeId: String, appBranding: String): Request =
            remoteUrlLoader.buildRequest(
                    mapOf("email" to email, "branding" to appBranding, "scheme" to appSchemeId)
            )

    /**
     * The new password is sent alongside the token in the same parameter map.
     */
    @Throws(IOException::class)
    fun buildChangePassword(remoteUrlLoader: RemoteUrlLoader, token: String, newPassword: String): Request =
            remoteUrlLoader.buildRequest(
                    mapOf("token" to token, "newPassword" to newPassword)
            )

    /**
     * Only the candidate password is sent; the verdict comes back as
     * DsAccountLoginPasswordCheckResponse.
     */
    @Throws(IOException::class)
    fun buildCheckPasswordStrength(remoteUrlLoader: RemoteUrlLoader, password: String): Request =
            remoteUrlLoader.buildRequest(
                    mapOf("password" to password)
            )

    /**
     * bytes() reads the whole body into memory before mapping, so a body can be consumed by only
     * one parser.
     */
    @Throws(IOException::class)
    private fun parseDsAccountLoginRecoveryResponse(responseBody: ResponseBody): DsAccountLoginPasswordRecoveryResponse =
            ObjectMapperFactory.getMapper().readValue(responseBody.bytes(), DsAccountLoginPasswordRecoveryResponse::class.java)


    @Throws(IOException::class)
    private fun parseDsAccountLoginPasswordCheckResponse(responseBody: ResponseBody): DsAccountLoginPasswordCheckResponse =
            ObjectMapperFactory.getMapper().readValue(responseBody.bytes(), DsAccountLoginPasswordCheckResponse::class.java)

    @Throws(IOException::class)
    private fun parseDsAccountLoginPasswordRecoveryResponse(responseBody: ResponseBody): DsAccountLoginPasswordRecoveryResponse =
            ObjectMapperFactory.getMapper().readValue(responseBody.bytes(), DsAccountLoginPasswordRecoveryResponse::class.java)
}
