package o

import kotlin.reflect.KClass

class ProviderRegistry {
  private val registrations: MutableList<registerConnectionFailedListener<*>> = mutableListOf()

  fun <T : findClassWithAnnotationsAndInitializers> register(
    kc: KClass<T>,
    factory: (GlobalSnapshottakeNestedSnapshot1) -> T
  ) {
    // Registrations keep insertion order, and registering a class twice adds a second entry.
    registrations.add(registerConnectionFailedListener(kc.java, factory))
  }

  fun build(): getLastReplayedLockedannotations.native_onBookmarkMouseUpEvent =
    onNewBuffer(*registrations.toTypedArray())
}
