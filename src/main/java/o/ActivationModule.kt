package o

import common.AccountRepository
import common.ActivationRepository

/** The repositories of the activation and account screens. */
object ActivationModule {
    @JvmStatic
    val activationRepository: ActivationRepository by lazy { ActivationRepository() }

    @JvmStatic
    val accountRepository: AccountRepository by lazy { AccountRepository() }
}
