package app

import androidx.compose.runtime.mutableStateOf

/** Makes a setting's state, starting at the given value. */
object SettingFactory {
    fun <T> create(value: T): SettingState<T> = mutableStateOf(value)
}
