/*
 * Remembers a monty per key s and registers an activity result launcher in the
 * ActivityResultRegistry. While in composition, the cache built around the launcher holder is
 * attached to that monty. Each Boolean result passes through a proxy that calls the monty before
 * forwarding to function.
 */
package o

import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

@Composable
public fun rememberLauncherState(
    s: String,
    function: (Boolean) -> Unit,
): monty {
    val context = LocalContext.current
    val monty1 =
        remember(s) {
            // The monty is rebuilt only when s changes, so a context that changes later is not
            // picked up.
            monty(s, context, ThreadLocalElement.aym_(context))
        }
    ThreadLocalElement.effectTypeIsVoIP(monty1)
    val r = AppCompatEmojiTextHelper.BuiltInFictitiousFunctionClassFactory()
    // Refreshes the state before passing the result on.
    val proxy =
        remember(monty1, function) {
            { result: Boolean ->
                val messageToSend = monty1.ProtoBufTypeBuilder()
                monty1.native_onBookmarkMouseUpEvent.BuiltInFictitiousFunctionClassFactory(messageToSend)
                function.invoke(result)
            }
        }
    val currentContract = bq.findIgnoreUnknownProperties(r)
    val currentOnResult = bq.findIgnoreUnknownProperties(proxy)
    // Registry key that survives recreation.
    val helloStr = dh.native_onBookmarkMouseUpEvent(arrayOf(), null) { UUID.randomUUID().toString() } as String
    // Throws IllegalStateException with this message when no owner is provided.
    val owner = checkNotNull(LocalActivityResultRegistryOwner.current) { "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner" }
    val registry = owner.activityResultRegistry

    val cc = remember { B<String, Boolean>() }
    val cache = remember { E(cc, currentContract) }

    DisposableEffect(registry, helloStr, r) {
        // The callback reads currentOnResult.value only when a result arrives, so a newer proxy
        // applies without registering again. Changing registry, helloStr or r disposes the old
        // registration first.
        cc.launcher = registry.register(helloStr, r) { currentOnResult.value(it) }
        onDispose {
            cc.launcher?.unregister()
        }
    }
    DisposableEffect(key1 = monty1, key2 = cache) {
        // Cleared on dispose, so the monty keeps no cache once it leaves composition or its keys
        // change.
        monty1.findIgnoreUnknownProperties_3 = cache
        onDispose {
            monty1.findIgnoreUnknownProperties_3 = null
        }
    }
    return monty1
}
