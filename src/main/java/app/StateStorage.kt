package app

/** How settings are saved and restored: Compose's Saver. */
typealias StateStorage<Original, Saveable> = androidx.compose.runtime.saveable.Saver<Original, Saveable>
