package o

import app.Injection
import kotlinx.coroutines.CoroutineScope

/** What the activation presenters use when none is given: the storage, the view context and the app's scope. */
object ActivationDefaults {
    fun interactor(): ActivationInteractor = ActivationInteractor()

    fun settings(): ActivationSettings = defaultPresenterContext()

    val appScope: CoroutineScope
        get() = Injection.appScope
}
