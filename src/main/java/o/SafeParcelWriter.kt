/*
 * Exposes a lazily evaluated value whose initializer always yields null.
 */
@file:JvmName("SafeParcelWriter")

package o

val lazyNavMenu: Lazy<setNavMenulambda18lambda17lambda16?> =
    lazy { null }
