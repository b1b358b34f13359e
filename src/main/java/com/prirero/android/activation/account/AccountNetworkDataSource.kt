/*
 * Sends account requests (invitation token validation and revocation, sign-up, sign-in and an
 * account existence check) and reports each outcome through a LiveData. Each public call creates a
 * ResultLiveData and returns it at once. It then launches on AppScope.scope, posts Loading, runs
 * the blocking request on ioDispatcher and replaces the value with Success or Error. A matching
 * build method turns the arguments into an okhttp Request, and the parse helpers read response
 * bodies with the shared ObjectMapperFactory mapper.
 */
package com.prirero.android.activation.account

import androidx.lifecycle.LiveData
import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.dto.ServiceErrorInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.AppScope
import api.AccountApi as BaseNetworkDataSource
import common.JsonHttpRequest as RemoteUrlLoader
import common.ResultLiveData
import common.UrlUtils
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Both dispatchers default to Main and IO and are passed only to the base class; the ioDispatcher
 * used by the calls below is resolved through that base.
 */
class AccountNetworkDataSource(
    uiDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseNetworkDataSource(uiDispatcher, ioDispatcher), AccountDataSource {

    override fun validateTokenInvitation(
        remoteUrlLoader: RemoteUrlLoader,
        emailPinRequestData: EmailPinRequestData,
        pageIndex: Int,
    ): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        // The LiveData is returned before the coroutine finishes, so observers first see Loading
        // and later the final Success or Error.
        val result = ResultLiveData<NetworkResult<DsInvitationTokenResponse>>()
        AppScope.scope.launch {
            // Loading is set on the launching dispatcher before any network work starts.
            result.result = NetworkResult.Loading

            result.result = withContext(ioDispatcher) {
                // The response is declared outside the try so the catch can still report its HTTP
                // code when a failure happens after the response arrived, such as a parse error;
                // if execute itself throws, the code is null.
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(buildValidateTokenInvitation(remoteUrlLoader, emailPinRequestData, pageIndex))

                    // Success bodies parse as the token response, failures as the service error info
                    when (val parsed = handleResponse(
                        response,
                        { parseDsInvitationTokenResponse(it) },
                        { it.handleFailedTokenValidation() },
                    )) {
                        // A null parse result and any unexpected type (the else branch) both
                        // become an Error built from the HTTP message and code, while a parsed
                        // ServiceErrorInfo supplies its own text and error code.
                        null -> NetworkResult.Error(Exception(response.message), response?.code)
                        is DsInvitationTokenResponse -> NetworkResult.Success(parsed)
                        is ServiceErrorInfo -> NetworkResult.Error(Exception(parsed.errorText), statusCode = parsed.errorCode)
                        else -> NetworkResult.Error(Exception(response.message), response?.code)
                    }
                } catch (e: Throwable) {
                    // Any Throwable, including network failures and exceptions from the JSON
                    // mapper, is turned into an Error rather than escaping the coroutine.
                    NetworkResult.Error(e, statusCode = response?.code)
                }
            }
        }
        return result
    }

    /**
     * Builds the validation request. With pageIndex 2, params holds code, token, page = 2 and a
     * separate "form" map.
     */
    fun buildValidateTokenInvitation(
        remoteUrlLoader: RemoteUrlLoader,
        emailPinRequestData: EmailPinRequestData,
        pageIndex: Int,
    ): Request {
        val params = mutableMapOf<String, Any?>()
        params["code"] = emailPinRequestData.pinDigits
        params["token"] = emailPinRequestData.temporaryPinToken
        params["page"] = pageIndex

        // Form fields go into their own nested map, so a form key named "page" or "token" cannot
        // overwrite the top-level parameters.
        val form = mutableMapOf<String, Any?>()
        for (key in emailPinRequestData.formValues.keys) {
            form[key] = emailPinRequestData.formValues[key]
        }
        params["form"] = form

        return remoteUrlLoader.buildRequest(params)
    }

    override fun revokeTokenInvitation(
        remoteUrlLoader: RemoteUrlLoader,
        token: String,
    ): LiveData<out NetworkResult<DsPublicLoginExtraResponse>> {
        val result = ResultLiveData<NetworkResult<DsPublicLoginExtraResponse>>()
        AppScope.scope.launch {
            result.result = NetworkResult.Loading

            result.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(buildRevokeTokenInvitation(remoteUrlLoader, token))
                    // Only a success parser is passed here, so this method wraps whatever
                    // handleResponse returns as Success unless an exception is thrown.
                    NetworkResult.Success(handleResponse(response, { parseDsPublicLoginExtraResponse(it) }))
                } catch (e: Throwable) {
                    NetworkResult.Error(e, statusCode = response?.code)
                }
            }
        }
        return result
    }

    /**
     * The revoke request carries only the token.
     */
    fun buildRevokeTokenInvitation(
        remoteUrlLoader: RemoteUrlLoader,
        token: String,
    ): Request {
        val params = mutableMapOf<String, Any?>()
        params["token"] = token
        return remoteUrlLoader.buildRequest(params)
    }

    /**
     * Follows the same flow as revokeTokenInvitation, parsing the body as
     * DsAccountLoginSignUpResponse.
     */
    override fun singUp(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        password: String,
        branding: String,
        scheme: String,
    ): LiveData<out NetworkResult<DsAccountLoginSignUpResponse>> {
        val result = ResultLiveData<NetworkResult<DsAccountLoginSignUpResponse>>()
        AppScope.scope.launch {
            result.result = NetworkResult.Loading

            result.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(buildSignUpRequest(remoteUrlLoader, email, password, branding, scheme))
                    NetworkResult.Success(handleResponse(response, { parseDsAccountLoginSignUpResponse(it) }))
                } catch (e: Throwable) {
                    NetworkResult.Error(e, statusCode = response?.code)
                }
            }
        }
        return result
    }

    /**
     * Puts email, password, branding and scheme into the parameter map; which endpoint receives
     * them depends only on the remoteUrlLoader passed by the caller.
     */
    fun buildSignUpRequest(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        password: String,
        branding: String,
        scheme: String,
    ): Request {
        val params = mutableMapOf<String, Any?>()
        params["email"] = email
        params["password"] = password
        params["branding"] = branding
        params["scheme"] = scheme
        return remoteUrlLoader.buildRequest(params)
    }


    /**
     * Follows the same flow as singUp but parses the body as DsInvitationTokenResponse.
     */
    override fun singIn(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        password: String,
        branding: String,
        scheme: String,
    ): LiveData<out NetworkResult<DsInvitationTokenResponse>> {
        val result = ResultLiveData<NetworkResult<DsInvitationTokenResponse>>()
        AppScope.scope.launch {
            result.result = NetworkResult.Loading

            result.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(buildSignInRequest(remoteUrlLoader, email, password, branding, scheme))
                    NetworkResult.Success(handleResponse(response, { parseDsInvitationTokenResponse(it) }))
                } catch (e: Throwable) {
                    NetworkResult.Error(e, statusCode = response?.code)
                }
            }
        }
        return result
    }

    /**
     * Uses the same four parameters as buildSignUpRequest; only the remoteUrlLoader given by the
     * caller tells the two requests apart.
     */
    fun buildSignInRequest(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        password: String,
        branding: String,
        scheme: String,
    ): Request {
        val params = mutableMapOf<String, Any?>()
        params["email"] = email
        params["password"] = password
        params["branding"] = branding
        params["scheme"] = scheme
        return remoteUrlLoader.buildRequest(params)
    }

    /**
     * Follows the same launch, Loading and Success or Error flow, using a GET request built by
     * buildCheckExistsRequest.
     */
    override fun checkExists(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        appSchemeId: String,
        appBranding: String,
    ): LiveData<out NetworkResult<DsPrireRoAccountExistsResponse>> {
        val result = ResultLiveData<NetworkResult<DsPrireRoAccountExistsResponse>>()
        AppScope.scope.launch {
            result.result = NetworkResult.Loading

            result.result = withContext(ioDispatcher) {
                var response: Response? = null
                try {
                    response = RemoteUrlLoader.execute(buildCheckExistsRequest(remoteUrlLoader, email, appSchemeId, appBranding))
                    NetworkResult.Success(handleResponse(response, { parseDsPrireRoAccountExistsResponse(it) }))
                } catch (e: Throwable) {
                    NetworkResult.Error(e, statusCode = response?.code)
                }
            }
        }
        return result
    }

    /**
     * Unlike the other builders, this one does not call buildRequest. It builds a GET directly,
     * with the values as query parameters on remoteUrlLoader.url and the loader's headers
     * attached. For example, email e, branding b and scheme s yield the loader URL with email=e,
     * branding=b and scheme=s added by UrlUtils.withQuery.
     */
    fun buildCheckExistsRequest(
        remoteUrlLoader: RemoteUrlLoader,
        email: String,
        appSchemeId: String,
        appBranding: String,
    ): Request {
        // The map is typed String to String because every value here is a query-string value.
        val params = mutableMapOf<String, String>()

        params["email"] = email
        params["branding"] = appBranding
        params["scheme"] = appSchemeId

        return Request.Builder()
            .url(UrlUtils.withQuery(remoteUrlLoader.url, params))
            .get()
            .headers(remoteUrlLoader.headers)
            .build()
    }

    /**
     * Failure parser for validateTokenInvitation; it yields null when the response has no body,
     * which lands in the null branch of the when.
     */
    internal fun Response.handleFailedTokenValidation() =
        body?.let { parseServiceErrorInfo(it) }

    /**
     * bytes() reads the whole body into memory, and an OkHttp body can be consumed only once. A
     * readValue failure on mismatched JSON propagates to the caller's catch.
     */
    internal fun parseDsPrireRoAccountExistsResponse(responseBody: ResponseBody): DsPrireRoAccountExistsResponse = ObjectMapperFactory.mapper()
        .readValue(responseBody.bytes(), DsPrireRoAccountExistsResponse::class.java)

    internal fun parseDsInvitationTokenResponse(responseBody: ResponseBody): DsInvitationTokenResponse = ObjectMapperFactory.mapper()
        .readValue(responseBody.bytes(), DsInvitationTokenResponse::class.java)

    internal fun parseDsAccountLoginSignUpResponse(responseBody: ResponseBody): DsAccountLoginSignUpResponse = ObjectMapperFactory.mapper()
        .readValue(responseBody.bytes(), DsAccountLoginSignUpResponse::class.java)

    internal fun parseDsPublicLoginExtraResponse(responseBody: ResponseBody): DsPublicLoginExtraResponse = ObjectMapperFactory.mapper()
        .readValue(responseBody.bytes(), DsPublicLoginExtraResponse::class.java)

    /**
     * Private, and used only by handleFailedTokenValidation to read an error body into
     * ServiceErrorInfo.
     */
    private fun parseServiceErrorInfo(responseBody: ResponseBody): ServiceErrorInfo =
        ObjectMapperFactory.mapper().readValue(responseBody.bytes(), ServiceErrorInfo::class.java)
}
