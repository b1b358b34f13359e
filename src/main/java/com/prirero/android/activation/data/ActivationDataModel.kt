/*
 * Holds the state of the activation flow. One of the two load methods fills activationInfo from
 * ActivationInfoStore, and then the public-app path and canActivateWithPublicApp read it. The
 * public-app code is cached in encrypted shared preferences, so a stored code skips the network
 * fetch. Third-party login is passed straight through to the data source. Each LiveData builder
 * here runs its block when it gains an active observer.
 */
package com.prirero.android.activation.data

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.ActivationDataSource
import o.ActivationHelper as ActivationInfoStore
import o.ActivationHelper as ActivationRepository
import app.Injection

internal class ActivationDataModel(
    private val dataSource: ActivationDataSource,
    private val pref: SharedPreferences = Injection.getEncryptedPreferences(SHARED_PREF_NAME),
    private val repository: ActivationRepository = ActivationRepository()
) {

    /**
     * Only the load methods set this, and reading it earlier throws, so a load must finish before
     * activateViaPublicApp reaches the fetch.
     */
    private lateinit var activationInfo: ActivationInfo

    fun activateViaPublicApp(): LiveData<NetworkResult<String>> = liveData {
        val publicCode = checkPublicAppCode()
        if (!publicCode.isNullOrEmpty()) {
            emit(NetworkResult.Success(publicCode))
            return@liveData
        }

        // Throws when publicAppUrl is null, a case that canActivateWithPublicApp reports as false.
        val publicAppUrl: String = activationInfo.publicAppUrl!!

        when (val result =
            withContext(repository.ioContext) { repository.fetchPublicAppCode(publicAppUrl) }) {
            is NetworkResult.Success -> {
                val response = result.data
                // commit writes synchronously, so the code is stored before success is emitted and
                // later calls return it from the cache.
                pref.edit().putString(PUBLIC_APP_CODE_KEY, response.code).commit()

                emit(NetworkResult.Success(response.code))
            }

            is NetworkResult.Error -> {
                emit(NetworkResult.Error(result.exception, result.statusCode))
            }

            else -> Unit
        }
    }

    fun activateViaThirdPartyLogin(
        endpoint: String,
        branding: String,
        params: Map<String, String>
    ): LiveData<NetworkResult<TplInvitationResponse>> {
        return dataSource.activateViaThirdPartyLogin(
            endpoint,
            branding,
            params
        )
    }

    fun loadActivationInfoOnline(): LiveData<NetworkResult<ActivationInfo>> = liveData {
        withContext(Dispatchers.IO) {
            activationInfo = ActivationInfoStore.loadActivationInfo()

            emit(NetworkResult.Success(activationInfo))
        }
    }

    fun loadActivationInfoOffline(): LiveData<NetworkResult<ActivationInfo>> = liveData {
        withContext(Dispatchers.IO) {
            activationInfo = ActivationInfoStore.loadFallbackActivationInfo()

            emit(NetworkResult.Success(activationInfo))
        }
    }

    /**
     * The caller treats an empty stored string the same as a missing one.
     */
    private fun checkPublicAppCode(): String? {
        return pref.getString(PUBLIC_APP_CODE_KEY, null)
    }

    companion object {
        const val SHARED_PREF_NAME = "ActivationDataModel.class"
        const val PUBLIC_APP_CODE_KEY = "ActivationDataModel::publicAppCode"
    }

    /**
     * Evaluated once on first read and cached, so if it is read before a load sets activationInfo
     * it stays false.
     */
    val canActivateWithPublicApp = lazy {
        if (::activationInfo.isInitialized) {
            !activationInfo.universalAppMode && activationInfo.publicApp && activationInfo.publicAppUrl != null
        } else {
            false
        }
    }
}
