package o

/**
 * One shared instance, built from a single dnsStart() result on first access.
 */
object DefaultInstance : considerReleasingGlowsOnScroll(dnsStart())
