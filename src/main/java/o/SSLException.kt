@file:JvmName("SSLException")

package o

// Default handler that ignores its argument.
val callback: (CallbackEvent) -> Unit = { }
/**
 * Arguments are 0, Int.MAX_VALUE, 0, Int.MAX_VALUE, combined into one Long.
 */
val range: Long = BaseAudioDeviceBluetoothState.packRange(0, Int.MAX_VALUE, 0, Int.MAX_VALUE)
