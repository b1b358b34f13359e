package app

/** A live-stream setting is Compose state (read and written through value). */
typealias SettingState<T> = androidx.compose.runtime.MutableState<T>
