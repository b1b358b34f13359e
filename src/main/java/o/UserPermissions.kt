package o

/** What the event's user may reach. */
object UserPermissions {
    /** A known user (the node sent one) has access. */
    @JvmStatic
    fun hasAccess(user: Map<String, Any>?): Boolean = !user.isNullOrEmpty()
}
