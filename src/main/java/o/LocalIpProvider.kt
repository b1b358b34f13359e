package o

/** The device's address on the local network, sent with the invitation calls ("" when it has none). */
object LocalIpProvider {
    @JvmStatic
    fun get(): String = common.NetworkInfo.getIpAddress().orEmpty()
}
