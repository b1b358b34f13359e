package o

import app.ActivationDataModels

/** The data models of the activation and account screens (app.ActivationDataModels). */
internal object ActivationModule {
    @JvmStatic
    val activationRepository get() = ActivationDataModels.activationModel

    @JvmStatic
    val accountRepository get() = ActivationDataModels.passwordModel
}
