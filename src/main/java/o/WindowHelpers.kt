package o

/**
 * Named only by the video call's onboarding dialog, which calls primary.prepare() as its window
 * starts and uses no result; nothing in the source tells of further work, so preparing does nothing.
 */
object WindowHelpers {
    val primary: WindowHelpers get() = this

    fun prepare() {}
}
