package core

/** The app lock's state while the app runs: whether the user has unlocked it. */
class AppLockSettings private constructor() {
    @Volatile var isUnlocked: Boolean = false

    companion object {
        @JvmStatic
        val instance = AppLockSettings()
    }
}
