package o

object IdentityUtils {
    /** An application identity holds no mutable state, so its copy is the identity itself. */
    @JvmStatic
    fun <V : RumApplicationIdentity> copyOf(identity: V): V = identity
}
