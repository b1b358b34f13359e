/*
 * Compose state holders for a transition: current and target both start at the initial state, and
 * isChanging starts false.
 */
package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class TransitionStates<S>(
    initialState: S
){
    val current : MutableState<S> = mutableStateOf(initialState)
    val target : MutableState<S> = mutableStateOf(initialState)

    internal val isChanging : MutableState<Boolean> = mutableStateOf(false)
}
