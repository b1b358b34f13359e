/*
 * Renders a poll screen in Compose by reading the view model's current state and showing expanded,
 * answered, prompt or empty content, with handlers that write into the shared PollState and call
 * the view model. On every recomposition it first derives PollState flags (question access,
 * description and question availability, portrait layout) from the view model and the
 * configuration, and only then draws. LaunchedEffects handle the side work: prompting once for an
 * answer, draining the view model's event queue one entry at a time, keeping the bottom sheet in
 * step with otherFlag, and showing queued alerts as snackbars before removing them. Orientation on
 * the hosting Activity follows orientationLocked on each composition and on each toggle.
 */
package app

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.update

/**
 * A static local, so readers get DefaultPollColors unless a provider supplies other colors, and a
 * changed provided value recomposes the whole subtree below it.
 */
val LocalPollColors = staticCompositionLocalOf<PollColors> { DefaultPollColors }

/**
 * The arguments are positional, so their order must match the PollColors constructor.
 */
val DefaultPollColors = PollColors(
    listOf(Color(0xFF4A4A4A), Color(0xFFBEBEBE), Color(0xFFF3F3F3)),
    listOf(Color.White, Color(0xFFF3F3F3)),
    listOf(Color(0xFF3587FB), Color(0xFF2DD269)),
    Color(0xFFFB4F15),
    Color.White
)

/**
 * A true orientationLocked sets UNSPECIFIED, which leaves the choice to the system, while false
 * forces portrait; a null activity leaves orientation untouched.
 */
fun applyOrientationLock(context: Activity?, pollState: PollState) {
    if (context != null) {
        context.requestedOrientation = if (pollState.orientationLocked.value)
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * Only ever clears the two flags. They are set back to true by the QuestionReceived and
 * DescriptionReceived events handled below.
 */
private fun sharedPollOptionsLock(
    pollState: PollState,
    prefix: PollDetails?,
    poll: PollQuestion?
) {
    // The safe call makes a null prefix, a null description and an empty description all count as
    // missing.
    if (prefix?.description.isNullOrEmpty()) {
        pollState.descriptionAvailable.value = false
    }
    if (poll?.question?.id.isNullOrEmpty()) {
        pollState.questionAvailable.value = false
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PollScreen(
    pollViewModel: PollViewModel,
    pollState: PollState,
    shouldConfirm: () -> Unit,
    doRetry: () -> Unit,
    onConfirm: () -> Unit,
    onClose: (image: Uri?) -> Unit,
    onViewReplies: (comment: String) -> Unit,
    shouldUpdate: () -> Unit,
    useUpdate: Boolean
) {
    // Collecting as state makes this composable recompose whenever current emits.
    val uiState = pollViewModel.current.collectAsState()
    val scaffoldState = rememberScaffoldState()
    val visibility = ModalBottomSheetValue.Hidden
    // The callback is remembered per pollState so the sheet state keeps one instance. It accepts
    // every change, and a move to Hidden resets otherFlag so the sheet-sync effect below does not
    // reopen the sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = visibility,
        confirmValueChange = remember(pollState) {
            { value: ModalBottomSheetValue ->
                if (value == ModalBottomSheetValue.Hidden) {
                    pollState.otherFlag.value = false
                }
                true
            }
        },
        skipHalfExpanded = true
    )

    // This is written during composition, so it is recomputed on each pass. It is true only with a
    // non-empty question list and hasFeature both present.
    pollState.accessHasQuestions.value = !pollViewModel.questions.value.isNullOrEmpty() && pollViewModel.hasFeature.value
    // This can only clear questionOpened, never set it, so it drops to false as soon as hasFeature
    // is false.
    pollState.questionOpened.value = pollState.questionOpened.value && pollViewModel.hasFeature.value

    when (val state = uiState.value) {
        PollUiState.None -> {}
        is PollUiState.Prefix -> sharedPollOptionsLock(pollState, state.prefix, state.question)
        is PollUiState.Answered -> sharedPollOptionsLock(pollState, state.prefix, state.question)
    }

    // Landscape or any non-portrait configuration sets this to false.
    pollState.layoutRequired.value = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // Asks once for an answer while an open poll is waiting for one
    LaunchedEffect(uiState.value) {
        // Only Answered states qualify. The answerPrompted latch limits shouldUpdate to one call
        // per PollState, even though the effect re-runs on each state change.
        val state = uiState.value as? PollUiState.Answered
        if (state != null) {
            if (!state.closed && !state.submitted && state.active && !pollState.answerPrompted.value) {
                pollState.answerPrompted.value = true
                shouldUpdate()
            }
        }
    }

    // Remembered so that the content composables receive the same lambda across recompositions.
    val onLockChanged = remember {
        { locked: Boolean -> pollState.inputLocked.value = locked }
    }

    // This is null when LocalContext is not an Activity, and the orientation request below is then
    // skipped.
    val activity = LocalContext.current as? Activity
    // Uses the same mapping as applyOrientationLock, applied on every composition so the activity
    // follows the current flag.
    activity?.requestedOrientation = if (pollState.orientationLocked.value)
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    else
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // Flips the flag and applies it at once instead of waiting for the next composition.
    val handleOrientationPress: () -> Unit = {
        pollState.orientationLocked.value = !pollState.orientationLocked.value
        applyOrientationLock(activity, pollState)
    }

    val handleClosePress: () -> Unit = remember(pollState) {
        {
            // Only hides the session and raises dismissRequested; whoever observes that flag
            // handles the actual dismissal.
            LiveStreamRegistry.session.setVisible(false)
            pollState.dismissRequested.value = true
        }
    }

    // Exactly one question that is open closes it and moves the navigator; exactly one that is
    // closed selects and opens it. Any other case, including a null list, zero questions or
    // several questions, raises otherFlag, which shows the bottom sheet.
    val handleClearPress: () -> Unit = {
        if (pollViewModel.questions.value?.size == 1 && pollState.questionOpened.value) {
            val navigator = LiveStreamRegistry.session.navigator
            // Copies the current navigator state with its step replaced by 3 and passes the copy
            // to update.
            navigator.update(navigator.currentState().toBuilder().setStep(3).build())
            pollState.questionOpened.value = false
        } else if (pollViewModel.questions.value?.size == 1 && !pollState.questionOpened.value) {
            pollViewModel.questions.value?.firstOrNull()?.let {
                LiveStreamRegistry.session.selectQuestion(it)
            }
            pollState.questionOpened.value = true
        } else {
            pollState.otherFlag.value = true
        }
    }

    val handlePollAnswerChanged: (String, Boolean) -> Unit = { text, flag ->
        pollViewModel.submitAnswer(text, flag)
    }

    // Alerts once each time the text gains a space. For example, "a b" alerts and sets the latch,
    // "a bc" stays silent, and "ab" clears the latch so the next space alerts again.
    val handlePollTextChanged: (String) -> Unit = { text ->
        when {
            text.contains(" ") && !pollViewModel.wordLimitReached -> {
                pollViewModel.wordLimitReached = true
                pollViewModel.alerts.value = pollViewModel.alerts.value + Alert(pollViewModel.strings.translate("live-stream.polling.alert.multiple_word_answer_tooltip"))
            }
            !text.contains(" ") -> {
                pollViewModel.wordLimitReached = false
            }
            else -> {
                // do not alter pollViewModel.wordLimitReached state
            }
        }
    }

    // Reads current directly instead of uiState, so it sees the latest value at press time.
    val handleOptionPress: (String) -> Unit = { optionText ->
        val prefix = when (val value = pollViewModel.current.value) {
            is PollUiState.Prefix -> value.prefix
            is PollUiState.Answered -> value.prefix
            PollUiState.None -> null
        }
        prefix?.let {
            val answers = it.answers
            val trimmedString = optionText.trim()
            // Compares the trimmed text, so " yes " counts as a repeat of an existing "yes" and
            // only raises an alert.
            if (answers.contains(trimmedString)) {
                pollViewModel.alerts.value = pollViewModel.alerts.value + Alert(pollViewModel.strings.translate("live-stream.polling.alert.already_submitted_answer"))
            } else {
                val answers = listOf(trimmedString)

                // Counts existing answers, others and this new one. With maxAnswers 3, answers 1
                // and others 0, the total 2 is below 3, so the "submit more" text is shown; with
                // others 1 the total is 3, so the thank-you text is shown.
                val myMessage = if (it.answers.size + it.others.size + 1 < it.maxAnswers)
                    pollViewModel.strings.translate("live-stream.polling.alert.you_can_submit_more")
                else
                    pollViewModel.strings.translate("live-stream.polling.alert.thank_you_for_answer")
                pollViewModel.submit(answers, Alert(myMessage), true)
            }
        }
    }

    // Does nothing while a send is running or when nothing is pending. toMutableList hands the
    // view model a new list rather than pollState's own.
    val handleRetryPress: () -> Unit = {
        val answers = pollState.pendingAnswers
        if (!pollState.sending.value && answers.isNotEmpty()) {
            PollViewModel.retry(pollViewModel, answers.toMutableList())
        }
    }

    // Only offered for prompts and for answered polls that are not locked
    val delegate: ((String) -> Unit)? = remember(pollViewModel, uiState.value) {
        // locked == false rules out both locked answered polls and non-Answered states, because
        // the safe cast then yields null.
        if ((uiState.value as? PollUiState.Answered)?.locked == false || uiState.value is PollUiState.Prefix)
            { term: String -> pollViewModel.termPress(term) }
        else
            null
    }

    val handleOptionFinished: (String) -> Unit = { option ->
        pollViewModel.termFinished(option)
    }

    // The screen background is the first entry of the current colors' background list.
    Box(modifier = Modifier.fillMaxSize().background(LocalPollColors.current.background[0])) {
        when (val state = uiState.value) {
            is PollUiState.Answered -> {
                // expanded is switched by the FullScreenOpened and FullScreenClosed events handled
                // below.
                if (pollState.expanded.value) {
                    ExpandedPollContent(
                        Modifier.fillMaxSize(),
                        state,
                        pollState,
                        onLockChanged,
                        handleOrientationPress,
                        handleClearPress,
                        handleClosePress,
                        null,
                        delegate
                    )
                } else {
                    AnsweredPollContent(
                        state,
                        pollViewModel.questions.value,
                        pollState,
                        sheetState,
                        scaffoldState,
                        shouldConfirm,
                        handlePollAnswerChanged,
                        handlePollTextChanged,
                        handleOptionPress,
                        onLockChanged,
                        handleOrientationPress,
                        handleClearPress,
                        handleClosePress,
                        handleRetryPress,
                        onClose,
                        onViewReplies,
                        handleOptionFinished,
                        delegate,
                        shouldUpdate,
                        useUpdate
                    )
                }
            }
            is PollUiState.Prefix -> PromptPollContent(
                state,
                pollState,
                scaffoldState,
                doRetry,
                handlePollAnswerChanged,
                handlePollTextChanged,
                handleOptionPress,
                onClose,
                onViewReplies,
                handleOptionFinished,
                delegate,
                handleRetryPress
            )
            else -> EmptyPollContent()
        }
    }

    // Handles the first queued event, then removes it from the queue
    val events = pollViewModel.events.collectAsState()
    // Only the head of the queue is handled. The effect is keyed on the whole list, so removing
    // the head changes the key and starts a new effect for the next event; for example [A, B]
    // handles A, filters it out to [B], then handles B.
    val event = events.value.firstOrNull()
    if (event != null) {
        LaunchedEffect(events.value) {
            when (event) {
                is FullScreenOpened -> {
                    LiveStreamRegistry.session.fullScreen = true
                    pollState.expanded.value = true
                    onConfirm()
                }
                is FullScreenClosed -> {
                    LiveStreamRegistry.session.fullScreen = false
                    pollState.expanded.value = false
                }
                is PollClosed -> {
                    // Read before the session fields are cleared, and it decides between calling
                    // doRetry and raising closeRequested.
                    val wasFullScreen = LiveStreamRegistry.session.fullScreen
                    val session = LiveStreamRegistry.session
                    session.currentPoll = null
                    session.currentQuestion = null
                    session.reset()
                    if (wasFullScreen) {
                        doRetry()
                    } else {
                        pollState.closeRequested.value = true
                    }
                }
                is QuestionReceived -> pollState.questionAvailable.value = true
                is DescriptionReceived -> pollState.descriptionAvailable.value = true
                is SendingStarted -> pollState.sending.value = true
                is SendingFinished -> {
                    pollState.pendingAnswers.clear()
                    pollState.sending.value = false
                }
                is AnswerCleared -> {
                    pollState.pendingAnswers.clear()
                    pollState.answerText.value = ""
                }
                else -> {}
            }
            val eventId = event.id
            // Removes by id, so every queued event sharing that id goes too, and events that fall
            // into the else branch are still removed.
            pollViewModel.mutableEvents.update { list -> list.filter { it.id != eventId } }
        }
    }

    // Keeps the bottom sheet in line with otherFlag
    LaunchedEffect(pollState.otherFlag.value) {
        // show and hide suspend while the sheet animates, and a change of otherFlag cancels the
        // effect and starts a new one.
        if (pollState.otherFlag.value) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Read here because composition locals cannot be read inside the effect's coroutine.
    val textResolver = LocalTextResolver.current
    // Alerts are shown one at a time, keyed on the head alert.
    val alert = pollViewModel.alerts.value.firstOrNull()
    if (alert != null) {
        LaunchedEffect(alert) {
            scaffoldState.snackbarHostState.showSnackbar(textResolver.resolve(alert.message), null, SnackbarDuration.Short)
            // showSnackbar suspends until the snackbar is dismissed, so the alert is removed only
            // after it has been shown, and the next head then starts its own effect.
            pollViewModel.alerts.value = pollViewModel.alerts.value.filter { it.id != alert.id }
        }
    }
}
