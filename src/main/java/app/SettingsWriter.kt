package app

/** What a settings save runs in: Compose's SaverScope. */
typealias SettingsWriter = androidx.compose.runtime.saveable.SaverScope
