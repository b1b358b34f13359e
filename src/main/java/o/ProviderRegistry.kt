/*
 * Collects ViewModel creation lambdas keyed by class and turns them into one
 * ViewModelProvider.Factory.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

class ProviderRegistry {
  private val registrations: MutableList<ViewModelInitializer<*>> = mutableListOf()

  fun <T : ViewModel> register(
    kc: KClass<T>,
    factory: (CreationExtras) -> T
  ) {
    registrations.add(ViewModelInitializer(kc, factory))
  }

  /**
   * toTypedArray copies the list, so later register calls leave an already built factory
   * unchanged.
   */
  fun build(): ViewModelProvider.Factory =
    ViewModelProvider.Factory.from(*registrations.toTypedArray())
}
