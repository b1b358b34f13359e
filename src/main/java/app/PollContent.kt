/*
 * Composables that draw the live poll screen for each PollUiState. The public layouts build on
 * three private pieces: PollBody for the description and results, PollAnswerInput for answering,
 * and PollControls for the top buttons. The answer text, lock and sending flags come from a shared
 * PollState that the input both reads and writes. Every user action is passed up through a
 * callback, and colours come from LocalPollColors.
 */
package app

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirero.android.R
import com.prirero.android.ui.livestream.model.WordCloudEntry
import common.LocalTrHelper
import o.WordCloud

/**
 * The poll's description, then once answered its results: a choice poll's votes (when they show)
 * or the word cloud (o.WordCloud, the most voted first); a poll of typed answers lists this user's
 * answers, and a pressed answer goes to onTermPress when it is offered.
 */
@Composable
private fun PollBody(prefix: PollDetails?, onTermPress: ((String) -> Unit)?, onOptionFinished: (String) -> Unit) {
    val colors = LocalPollColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        prefix?.description?.let { Text(it, color = colors.content) }
        // Counts as answered only when this user has at least one answer. A null prefix or an
        // empty list hides both the votes and the word cloud.
        val answered = prefix?.answers.orEmpty().isNotEmpty()
        // A choice poll ends the body here. It shows the votes when answered with showVotes set,
        // otherwise nothing more, and never reaches the word cloud or the answer list.
        if (prefix != null && prefix.choices.isNotEmpty()) {
            if (answered && prefix.showVotes) {
                prefix.choices.forEach { choice ->
                    Text(stringResource(R.string.live_stream_poll_result, choice.answer ?: choice.id, choice.votes), color = colors.content)
                }
            }
            return@Column
        }
        val words = prefix?.wordCloud
        if (answered && !words.isNullOrEmpty()) {
            // Sorting makes a new list, so the poll's own wordCloud order is left as it came.
            WordCloud(words.sortedWith(WordCloudScreen22Comparator<WordCloudEntry>()), emptyList())
            return@Column
        }
        // Reached by a typed-answer poll, or an answered one with no word-cloud results; without
        // answers it draws nothing. A press calls onTermPress, then onOptionFinished.
        prefix?.answers.orEmpty().forEach { answer ->
            Text(
                answer,
                color = colors.content,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).let { m ->
                    if (onTermPress != null) m.clickable { onTermPress(answer); onOptionFinished(answer) } else m
                },
            )
        }
    }
}

/**
 * The answer: a choice of a choice poll, else the answer field; then the submit button, which
 * shows the translated submit label, or a spinner while answers are being sent. An empty answer
 * can't be sent.
 */
@Composable
private fun PollAnswerInput(
    prefix: PollDetails?,
    pollState: PollState,
    onAnswerChanged: (String, Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onOptionPress: (String) -> Unit,
    onRetryPress: () -> Unit,
) {
    val colors = LocalPollColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (prefix != null && prefix.choices.isNotEmpty()) {
            prefix.choices.forEach { choice ->
                val selected = pollState.answerText.value == choice.id
                Row(
                    Modifier.fillMaxWidth().selectable(selected, enabled = !pollState.inputLocked.value) {
                        pollState.answerText.value = choice.id
                        onAnswerChanged(choice.id, true)
                    }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected, onClick = null)
                    Text(choice.answer ?: choice.id, Modifier.padding(start = 8.dp), color = colors.content)
                }
            }
        } else {
            // Each edit updates answerText, then reports the new text to onAnswerChanged with
            // false and to onTextChanged.
            TextField(
                value = pollState.answerText.value,
                onValueChange = {
                    pollState.answerText.value = it
                    onAnswerChanged(it, false)
                    onTextChanged(it)
                },
                enabled = !pollState.inputLocked.value,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Row {
            Button(
                onClick = { onOptionPress(pollState.answerText.value) },
                enabled = !pollState.sending.value && pollState.answerText.value.isNotBlank(),
                modifier = Modifier.weight(1f),
            ) {
                if (pollState.sending.value) {
                    // The full-width box centres the spinner so the button keeps its size while
                    // sending.
                    Box(Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(Modifier.size(20.dp).align(Alignment.Center), strokeWidth = 2.dp)
                    }
                } else {
                    Text(
                        LocalTrHelper.current.translate("live-stream.polling.submit"),
                        Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // Retry appears only while some answers are waiting to be resent, and is disabled
            // during a send.
            if (pollState.pendingAnswers.isNotEmpty()) {
                TextButton(onClick = onRetryPress, enabled = !pollState.sending.value) { Text("\u21BB") }
            }
        }
    }
}

@Composable
private fun PollControls(onOrientationPress: () -> Unit, onClearPress: () -> Unit, onClosePress: () -> Unit) {
    // The expanded and answered layouts both draw these buttons in this order: orientation, clear,
    // close.
    Row {
        TextButton(onClick = onOrientationPress) { Text("\u27F3") }
        TextButton(onClick = onClearPress) { Text("?") }
        TextButton(onClick = onClosePress) { Text("\u2715") }
    }
}

/** An answered poll over the full screen; header, when given, is drawn above it. */
@Composable
fun ExpandedPollContent(
    modifier: Modifier,
    state: PollUiState.Answered,
    pollState: PollState,
    onLockChanged: (Boolean) -> Unit,
    onOrientationPress: () -> Unit,
    onClearPress: () -> Unit,
    onClosePress: () -> Unit,
    header: (@Composable () -> Unit)?,
    onTermPress: ((String) -> Unit)?,
) {
    Column(modifier) {
        // Drawn first only when a header is given.
        header?.invoke()
        PollControls(onOrientationPress, onClearPress, onClosePress)
        // Only reports the flipped value: inputLocked, and the icon with it, changes only if the
        // callback writes it back.
        TextButton(onClick = { onLockChanged(!pollState.inputLocked.value) }) {
            Text(if (pollState.inputLocked.value) "\uD83D\uDD12" else "\uD83D\uDD13")
        }
        // A no-op onOptionFinished is passed, so a term press here reaches only onTermPress. This
        // layout has no answer input.
        PollBody(state.prefix, onTermPress) {}
    }
}

/** An answered poll: the answers, the input while the poll is open, and the stream's questions in the sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnsweredPollContent(
    state: PollUiState.Answered,
    questions: List<PollQuestion>?,
    pollState: PollState,
    sheetState: ModalBottomSheetState,
    scaffoldState: ScaffoldState,
    shouldConfirm: () -> Unit,
    onAnswerChanged: (String, Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onOptionPress: (String) -> Unit,
    onLockChanged: (Boolean) -> Unit,
    onOrientationPress: () -> Unit,
    onClearPress: () -> Unit,
    onClosePress: () -> Unit,
    onRetryPress: () -> Unit,
    onClose: (Uri?) -> Unit,
    onViewReplies: (String) -> Unit,
    onOptionFinished: (String) -> Unit,
    onTermPress: ((String) -> Unit)?,
    shouldUpdate: () -> Unit,
    useUpdate: Boolean,
) {
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // With null questions the sheet is empty. A question without text shows empty, and
                // a tap then passes "" to onViewReplies.
                questions.orEmpty().forEach { q ->
                    val text = q.question?.question.orEmpty()
                    Text(text, Modifier.fillMaxWidth().clickable { onViewReplies(text) }.padding(vertical = 4.dp))
                }
            }
        },
    ) {
        Scaffold(scaffoldState = scaffoldState) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                PollControls(onOrientationPress, onClearPress, onClosePress)
                PollBody(state.prefix, onTermPress, onOptionFinished)
                // Uses the poll's own closed and locked flags, not pollState.inputLocked. Either
                // one hides the whole input.
                if (!state.closed && !state.locked) {
                    PollAnswerInput(state.prefix, pollState, onAnswerChanged, onTextChanged, onOptionPress, onRetryPress)
                }
                Row {
                    if (state.closed) TextButton(onClick = { onClose(null) }) { Text("\u2715") }
                    // The update button needs both useUpdate and an active poll.
                    if (useUpdate && state.active) TextButton(onClick = shouldUpdate) { Text("\u2191") }
                    if (state.submitted) TextButton(onClick = shouldConfirm) { Text("\u2713") }
                    TextButton(onClick = { onLockChanged(!pollState.inputLocked.value) }) {
                        Text(if (pollState.inputLocked.value) "\uD83D\uDD12" else "\uD83D\uDD13")
                    }
                }
            }
        }
    }
}

/** A poll waiting for answers. */
@Composable
fun PromptPollContent(
    state: PollUiState.Prefix,
    pollState: PollState,
    scaffoldState: ScaffoldState,
    doRetry: () -> Unit,
    onAnswerChanged: (String, Boolean) -> Unit,
    onTextChanged: (String) -> Unit,
    onOptionPress: (String) -> Unit,
    onClose: (Uri?) -> Unit,
    onViewReplies: (String) -> Unit,
    onOptionFinished: (String) -> Unit,
    onTermPress: ((String) -> Unit)?,
    onRetryPress: () -> Unit,
) {
    Scaffold(scaffoldState = scaffoldState) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Shown only when all three nested values are non-null. Tapping passes the question
            // text to onViewReplies.
            state.question?.question?.question?.let { Text(it, Modifier.clickable { onViewReplies(it) }.padding(16.dp)) }
            PollBody(state.prefix, onTermPress, onOptionFinished)
            // Unlike the answered layout, a prompt always shows the input.
            PollAnswerInput(state.prefix, pollState, onAnswerChanged, onTextChanged, onOptionPress, onRetryPress)
            Row {
                // This retry calls doRetry and is always shown, while the input's own retry button
                // calls onRetryPress and shows only with pending answers.
                TextButton(onClick = doRetry) { Text("\u21BB") }
                TextButton(onClick = { onClose(null) }) { Text("\u2715") }
            }
        }
    }
}

/** Shown when there is no poll. */
@Composable
fun EmptyPollContent() {
    // Fills the space so the screen keeps its size with no poll.
    Box(Modifier.fillMaxSize())
}
