/*
 * Combines a coroutine scope and a send channel for values of type T.
 */
package o;

import kotlinx.coroutines.channels.SendChannel;

public interface ChannelScope<T> extends kotlinx.coroutines.CoroutineScope, SendChannel<T> {
}
