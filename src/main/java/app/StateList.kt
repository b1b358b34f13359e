package app

/** A list setting is Compose's snapshot state list. */
typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
