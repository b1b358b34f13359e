/*
 * Holds the live poll screen's state as Compose snapshot state, so a composable that reads any of
 * it recomposes when it changes. Every flag starts false and the answer text starts empty.
 */
package app

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

/** The live poll screen's flags, the answer being typed and the answers waiting to be resent. */
class PollState {
    val orientationLocked = mutableStateOf(false)
    val descriptionAvailable = mutableStateOf(false)
    val questionAvailable = mutableStateOf(false)
    val otherFlag = mutableStateOf(false)
    val accessHasQuestions = mutableStateOf(false)
    val questionOpened = mutableStateOf(false)
    val layoutRequired = mutableStateOf(false)
    val answerPrompted = mutableStateOf(false)
    val inputLocked = mutableStateOf(false)
    val dismissRequested = mutableStateOf(false)
    val sending = mutableStateOf(false)
    val expanded = mutableStateOf(false)
    val closeRequested = mutableStateOf(false)
    val answerText = mutableStateOf("")
    /**
     * A snapshot list, so adding or removing a pending answer shows or hides the retry button.
     */
    val pendingAnswers = mutableStateListOf<String>()
}
