package o

/** An instance made with a value (a mangled name of the first commit's). */
open class considerReleasingGlowsOnScroll(val value: dnsStart)
