package app

/**
 * The startup task of a normal start: the app needs no work before its singletons are built.
 */
class DefaultStartupTask : StartupTask {
    override fun run() {
    }
}
