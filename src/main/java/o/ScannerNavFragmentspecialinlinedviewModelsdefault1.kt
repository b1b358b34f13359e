package o

import java.net.InetAddress

/** Resolves a host name to its address (a host-name lookup). */
interface ScannerNavFragmentspecialinlinedviewModelsdefault1 {
    fun resolve(host: String): InetAddress
}
