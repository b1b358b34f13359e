package core

/** The sessions open while the app is in the foreground, the active one and the items waiting on them. */
class SessionStore private constructor() {
    val sessions: MutableList<Any> = mutableListOf()
    var activeSession: Any? = null
    val pendingItems: MutableList<Any> = mutableListOf()

    companion object {
        @JvmStatic
        val instance = SessionStore()
    }
}
