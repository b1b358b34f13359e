/*
 * Implements resolve by delegating host-name lookup to InetAddress.getByName, which throws
 * UnknownHostException for unresolvable hosts.
 */
package o

import java.net.InetAddress
import java.net.UnknownHostException

class ScannerNavFragmentspecialinlinedviewModelsdefault2 : ScannerNavFragmentspecialinlinedviewModelsdefault1 {
    @Throws(UnknownHostException::class)
    override fun resolve(host: String): InetAddress {
        return InetAddress.getByName(host)
    }
}
