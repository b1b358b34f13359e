@file:JvmName("SafeParcelWriter")

package o

/**
 * Lazily yields null, which is why the type is nullable.
 */
val lazyNavMenu: LazyValue2<setNavMenulambda18lambda17lambda16?> =
    LazyValues.of { null }
