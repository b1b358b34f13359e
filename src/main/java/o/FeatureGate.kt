package o

/**
 * A feature gate. Whether it is open is read through the app's int-keyed hidden lookup (README
 * "Hidden strings and code"), whose table is not part of this source: the lookup answers null.
 */
class FeatureGate {
    companion object {
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
    }
}
