package com.prirero.android.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.prirero.android.models.result.NetworkResult
import common.ActivationDataModelFactory
import common.Logger
import common.NetworkInfo as NetworkUtils

class ActivationViewModel : ViewModel() {

    enum class ActivationState {
        /**
         * Indicates that an activation code was received and activation can proceed.
         */
        ACTIVATE,

        /**
         * Indicates that Activation is already done.
         */
        ALREADY_ACTIVATED,

        /**
         * Indicates that activation failed:
         *  - activation info could not be loaded
         *  - activation with public app is not available
         *  - activation with public app failed
         */
        FAILED
    }

    private val dataModel by lazy {
        ActivationDataModelFactory.create()
    }

    private val publicAppActivationState by lazy {
        MutableLiveData<ActivationState>()
    }

    /**
     * Activation code received when activating through the public app.
     */
    private val activationCodeSource by lazy { MutableLiveData<String>() }
    val activationCode: LiveData<String> = activationCodeSource

    /**
     * Loads activation info, then attempts to activate through the public app.
     */
    private val activationStateSource = lazy { fetchActivationState() }

    /**
     * Loads activation info online when the network is available, offline otherwise.
     */
    private fun fetchActivationState() = if (NetworkUtils.isOnline()) {
        // Online or offline is decided once, at first read; later connectivity changes do not
        // trigger a reload.
        dataModel.loadActivationInfoOnline()
    } else {
        dataModel.loadActivationInfoOffline()
    }.switchMap { infoResult ->
        when (infoResult) {
            is NetworkResult.Success -> {
                if (dataModel.canActivateWithPublicApp.value) {
                    dataModel.activateViaPublicApp().switchMap { activateResult ->
                        when (activateResult) {
                            is NetworkResult.Success -> {
                                // The code is set before the state, so an observer reacting to
                                // ACTIVATE can already read activationCode.
                                activationCodeSource.value = activateResult.data
                                publicAppActivationState.value = ActivationState.ACTIVATE
                            }
                            is NetworkResult.Error -> {
                                publicAppActivationState.value = ActivationState.FAILED
                                Logger.logError(activateResult.exception)
                            }
                            is NetworkResult.Loading -> {
                                // Loading leaves the last state unchanged, so nothing new is
                                // emitted.
                                Logger.debug("loading activation code...")
                            }
                        }
                        // Every branch returns the same LiveData, so observers see one stream
                        // whichever step set the state.
                        publicAppActivationState
                    }
                } else {
                    // Info loaded, but the public app path is unavailable, which counts as a
                    // failure.
                    publicAppActivationState.value = ActivationState.FAILED
                    publicAppActivationState
                }
            }
            is NetworkResult.Error -> {
                publicAppActivationState.value = ActivationState.FAILED
                Logger.logError(infoResult.exception)
                publicAppActivationState
            }
            is NetworkResult.Loading -> {
                Logger.debug("loading activation info...")
                publicAppActivationState
            }
        }
    }

    /**
     * Delegating to a Lazy means the fetch starts on first read and runs only once per ViewModel.
     */
    public val activationState by activationStateSource
}
