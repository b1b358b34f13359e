package app

import androidx.compose.runtime.saveable.listSaver

/** Makes a StateStorage that saves a value as a list and restores it from that list (Compose's listSaver). */
object StorageFactory {
    fun <Original, Saveable> create(
        save: (SettingsWriter, Original) -> List<Saveable>,
        load: (List<Saveable>) -> Original?,
    ): StateStorage<Original, Any> = listSaver({ save(this, it) }, load)
}
