package shared

/** The receiver a native-table call is made for: the running application. */
object CallContext {
    @JvmStatic
    fun current(): Any =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
}
