package app

/**
 * Work that runs first when the app's singletons are set up (see Injection.initInjection).
 */
interface StartupTask {
    fun run()
}
