package common

/** The short code a typed or scanned activation code stands for (ActivationCodes.clean). */
fun String.normalizeCode(): String = ActivationCodes.clean(this)
