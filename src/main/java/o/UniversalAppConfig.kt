package o

/** Whether this build is the universal app, which opens any brand's events. */
object UniversalAppConfig {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
