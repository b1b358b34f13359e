/*
 * Implements both b6 members by calling b6.effectTypeIsVoIP with the same fork value and true. The
 * two differ only in the method called and the return type.
 */
package o

import androidx.compose.runtime.Composable

internal object EmptyValues : b6 {
    @Composable
    override fun native_onBookmarkMouseUpEvent(): Long {
        return b6.effectTypeIsVoIP.findIgnoreUnknownProperties(fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(), true)
    }

    @Composable
    override fun findIgnoreUnknownProperties(): insertOrUpdatePersistedInstallationEntry {
        return b6.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(fork.BuiltInFictitiousFunctionClassFactory.findIgnoreUnknownProperties(), true)
    }
}
