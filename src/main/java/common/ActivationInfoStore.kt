package common

import com.prirero.android.models.ActivationInfo
import o.ActivationModule

/** The login configuration, loaded through the app's [ActivationRepository] (blocking). */
object ActivationInfoStore {
    fun loadOnline(): ActivationInfo = ActivationModule.activationRepository.loadOnline()

    fun loadOffline(): ActivationInfo = ActivationModule.activationRepository.loadOffline()
}
