/*
 * Draws the live-stream screen in Compose from four view-model flows: the layout state picks a
 * spinner, an error with a close button, or the stream section followed, outside fullscreen and
 * picture-in-picture, by the interaction tabs. Colours come from two composition locals with
 * built-in defaults, and LiveStreamScreenState holds the two mode flags that its Saver keeps
 * across recreation. InteractionTabs builds the Q&A and poll tabs from the UI state; QuestionsTab
 * sends questions through RateLimitedAnswerLambda, and PollTab hands pollUiState's mapping to
 * PollScreen while sendPollAnswers posts answers and waits on the message flow for the outcome.
 */
package app

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.prirero.android.R
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import common.LocalTrHelper
import common.PlaybackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import o.LiveSessionTab
import o.LiveStreamInteractionsOverlay
import o.LiveStreamControlsState
import o.LiveStreamViewModel
import o.PollingLaunchLambda
import o.QnaUiState
import o.RateLimitedAnswerLambda
import o.TabStateHolder
import o.UiMessage
import o.UiPoll
import o.UiQna
import o.UiState

/** The colors of the app's Compose screens; contrast mode replaces them with its own palette. */
data class AppColorScheme(val primary: Color, val secondary: Color, val isContrastMode: Boolean)

/**
 * Used where no provider sets it: primary and secondary come from Material's light palette, and
 * the contrast flag is read from Injection.contrastModeHelper when this default is built.
 */
val LocalAppColorScheme = staticCompositionLocalOf {
    val colors = lightColors()
    AppColorScheme(colors.primary, colors.secondary, Injection.contrastModeHelper.hasCustomAppearance())
}

/** The live-stream screen's palette: text colors first to last, background colors, and its accents. */
data class LiveStreamColors(
    val foregroundColors: List<Color>,
    val backgroundColors: List<Color>,
    val primaryColor: Color,
    val secondaryColor: Color,
)

/**
 * Callers below rely on the order: foreground index 0 (dark) is error and poll text, the last
 * (light) is the app bar's content over the dark primary, and background index 0 fills the screen
 * and the tab row.
 */
val DefaultLiveStreamColors = LiveStreamColors(
    foregroundColors = listOf(Color(0xFF1B1B1B), Color(0xFF5C5C5C), Color(0xFFF3F3F3)),
    backgroundColors = listOf(Color(0xFFFFFFFF), Color(0xFFF0F0F0)),
    primaryColor = Color(0xFF1B1B1B),
    secondaryColor = Color(0xFF5C5C5C),
)

val LocalLiveStreamColors = staticCompositionLocalOf { DefaultLiveStreamColors }

/** Whether the stream fills the screen and whether the window is in picture-in-picture mode. */
class LiveStreamScreenState(fullscreen: Boolean = false, inPipMode: Boolean = false) {
    /**
     * Both flags are MutableState, so composables reading them recompose when a button or the
     * picture-in-picture exit flips them.
     */
    val isFullscreen: MutableState<Boolean> = mutableStateOf(fullscreen)
    val isInPipMode: MutableState<Boolean> = mutableStateOf(inPipMode)

    companion object {
        // Saves the flags as a two-item list, fullscreen first; restore reads them back by index
        // in the same order, so the two lambdas must change together.
        val Saver: Saver<LiveStreamScreenState, List<Boolean>> = Saver(
            save = { listOf(it.isFullscreen.value, it.isInPipMode.value) },
            restore = { LiveStreamScreenState(it[0], it[1]) },
        )
    }
}

/**
 * The live session over o.LiveStreamViewModel: the stream (played, or opened through its button),
 * then its interactions in tabs as LiveStreamTabs shows them: the questions (QnAComponents) with
 * the box to ask one, and the running poll (PollScreen). In fullscreen or picture-in-picture only
 * the stream shows. While the screen shows, the stream's live updates (its poll signals) are on.
 */
@Composable
fun LiveStreamContent(
    viewModel: LiveStreamViewModel,
    screenState: LiveStreamScreenState,
    onBackPressed: () -> Unit,
    onFinish: () -> Unit,
    enterPipMode: () -> Unit,
    onRedirect: (Uri) -> Unit,
    onPrireRoUrl: (String) -> Unit,
    onThirdPartyButtonClick: () -> Unit,
    hasNavIcon: Boolean,
) {
    val colors = LocalLiveStreamColors.current
    // collectAsState turns each flow into state, so every new emission recomposes the screen.
    val layout by viewModel.layoutState.collectAsState()
    val document by viewModel.liveStreamState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val pipActions by viewModel.pipActions.collectAsState()

    // Keyed on the list, so it reruns for each new value; on PipExited it clears the flag and
    // empties the list, which consumes the action, and the rerun for the empty list does nothing.
    LaunchedEffect(pipActions) {
        if (pipActions.contains(PipExited)) {
            screenState.isInPipMode.value = false
            viewModel.pipActions.value = emptyList()
        }
    }

    // Live updates are on only while this is in the composition; passing a different view model
    // disposes the old effect first, turning its updates off before the new one's go on.
    DisposableEffect(viewModel) {
        viewModel.setLiveUpdatesEnabled(true)
        onDispose { viewModel.setLiveUpdatesEnabled(false) }
    }

    // The interactions over the player show while the stream shows who is watching.
    LaunchedEffect(uiState) {
        // Any state other than Live, or Live without attendees, hides them.
        viewModel.interactionsVisible.value = (uiState as? UiState.Live)?.attendees != null
    }

    // In either mode the app bar and tabs drop out but StreamSection stays, so the player keeps
    // showing.
    val streamOnly = screenState.isFullscreen.value || screenState.isInPipMode.value
    Column(Modifier.fillMaxSize().background(colors.backgroundColors.first())) {
        if (!streamOnly) {
            // The title is empty until the document has a stream, and the back icon appears only
            // when hasNavIcon is true.
            TopAppBar(
                title = { Text(document.stream?.id.orEmpty()) },
                backgroundColor = colors.primaryColor,
                contentColor = colors.foregroundColors.last(),
                navigationIcon = if (hasNavIcon) {
                    { IconButton(onClick = onBackPressed) { Icon(Icons.Filled.ArrowBack, null) } }
                } else null,
            )
        }
        // Bound to a local so the Loaded branch can smart-cast it and read its url.
        when (val state = layout) {
            LayoutState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is LayoutState.Error -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.live_stream_load_failed), color = colors.foregroundColors[0])
                Button(onClick = onFinish) { Text(stringResource(R.string.live_stream_close)) }
            }
            is LayoutState.Loaded -> {
                // The stream section shows even before the document has a stream; it then decides
                // from the url alone.
                StreamSection(viewModel, document.stream, state.url, screenState, enterPipMode, onRedirect,
                    onPrireRoUrl, onThirdPartyButtonClick)
                // Copied to a local so the null check holds for the call below; tabs need a stream
                // and a mode that is not stream-only.
                val stream = document.stream
                if (!streamOnly && stream != null) {
                    Column(Modifier.weight(1f)) { InteractionTabs(viewModel, uiState, document, stream) }
                }
            }
        }
    }
}

/** The stream: played, with its interactions (the viewers) over the player while it has them; or its button. */
@Composable
private fun StreamSection(
    viewModel: LiveStreamViewModel,
    stream: LiveStream?,
    url: String?,
    screenState: LiveStreamScreenState,
    enterPipMode: () -> Unit,
    onRedirect: (Uri) -> Unit,
    onPrireRoUrl: (String) -> Unit,
    onThirdPartyButtonClick: () -> Unit,
) {
    val colors = LocalLiveStreamColors.current
    when {
        // Branch order decides: a playable URL wins, then a third-party provider gets its button
        // even with no url, then a null url shows nothing; of the rest, a url with the checked
        // prefix goes to onPrireRoUrl as a string and any other, such as a plain web page, is
        // parsed and sent to onRedirect.
        StreamPlayer.isMediaUrl(url) -> {
            Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
                // The factory runs once when the view is made and takes whatever player the
                // repository instance holds then; with no instance or controller the player stays
                // null, and no update block attaches one later.
                AndroidView(
                    factory = { context ->
                        PlayerView(context).apply { player = PlaybackRepository.getInstance()?.playbackController?.player }
                    },
                    modifier = Modifier.matchParentSize(),
                )
                if (stream != null) {
                    LiveStreamInteractionsOverlay(Modifier.matchParentSize(), viewModel, stream.id, observeAppState = false)
                }
            }
            // Hidden in picture-in-picture; the pip button raises the flag before calling
            // enterPipMode, and LiveStreamContent clears it once PipExited arrives.
            if (!screenState.isInPipMode.value) {
                Row {
                    TextButton(onClick = { screenState.isFullscreen.value = !screenState.isFullscreen.value }) {
                        Text(stringResource(R.string.live_stream_fullscreen), color = colors.secondaryColor)
                    }
                    TextButton(onClick = { screenState.isInPipMode.value = true; enterPipMode() }) {
                        Text(stringResource(R.string.live_stream_pip), color = colors.secondaryColor)
                    }
                }
            }
        }
        stream?.provider == LiveStream.Provider.THIRD_PARTY -> Button(onClick = onThirdPartyButtonClick) {
            Text(stringResource(R.string.live_stream_open))
        }
        url == null -> Unit
        url.startsWith("prirero:") -> Button(onClick = { onPrireRoUrl(url) }) {
            Text(stringResource(R.string.live_stream_open))
        }
        else -> Button(onClick = { onRedirect(Uri.parse(url)) }) {
            Text(stringResource(R.string.live_stream_open))
        }
    }
}

/**
 * The stream's tabs (LiveStreamTabs): the Q&A when the stream has it, the poll while one runs; the
 * tab row shows with more than one tab, and a new poll execution opens the poll tab
 * (PollingLaunchLambda). Under them the screen's last message (a question posted, a refused answer).
 */
@Composable
private fun ColumnScope.InteractionTabs(
    viewModel: LiveStreamViewModel,
    uiState: UiState,
    document: LiveStreamRepositoryObject,
    stream: LiveStream,
) {
    val strings = LocalTrHelper.current
    // Only Live and StreamLess states carry Q&A; any other gives null and no Q&A tab.
    val qna: UiQna? = (uiState as? UiState.Live)?.qna ?: (uiState as? UiState.StreamLess)?.qna
    // Kept when stream.poll is not explicitly false (null passes) and the poll has an execution;
    // otherwise there is no poll tab.
    val poll: UiPoll? = ((uiState as? UiState.Live)?.poll ?: (uiState as? UiState.StreamLess)?.poll)
        ?.takeIf { stream.poll != false && it.poll.pollExecution != null }
    // Q&A always comes first, so the poll's index is 1 with both tabs and 0 when alone.
    val tabs = buildList {
        if (qna != null) add(LiveSessionTab.QnA(QnaUiState(stream.qnaPrivateEnabled)))
        if (poll != null) add(LiveSessionTab.Poll(o.PollUiState(poll.poll.pollExecution?.answerLimit ?: 1)))
    }
    // Remembered across recompositions, so the chosen tab outlives changes to the tab list.
    val tabState = remember { TabStateHolder() }
    val controlsState = remember { LiveStreamControlsState() }
    val messages by viewModel.messages.collectAsState()
    // Keyed on how many NewPollExecution messages there are, so each new one (count 0 to 1, 1 to
    // 2) reruns it and asks for the poll tab; on first composition it also fires if one is already
    // there.
    LaunchedEffect(messages.count { it == UiMessage.NewPollExecution }) {
        if (UiMessage.NewPollExecution in messages) controlsState.navigateToPoll.value = true
    }
    val pollIndex = tabs.indexOfFirst { it is LiveSessionTab.Poll }
    // Reruns when the poll changes id or its tab moves, say from 0 to 1 when a Q&A tab appears;
    // with no poll tab the index is -1 and the flag false.
    LaunchedEffect(poll?.id, pollIndex) {
        PollingLaunchLambda(pollIndex >= 0, controlsState, poll?.poll?.pollExecution, tabState, intArrayOf(pollIndex)).run()
    }
    // Returns only after the effects above, so they stay registered even with no tabs.
    if (tabs.isEmpty()) return
    // Clamps a stale choice: with tab 1 selected and the poll gone, one tab remains and the choice
    // becomes 0; the return above keeps lastIndex at least 0.
    val selected = tabState.selectedTab.value.coerceIn(0, tabs.lastIndex)
    if (tabs.size > 1) {
        TabRow(selectedTabIndex = selected, backgroundColor = LocalLiveStreamColors.current.backgroundColors[0]) {
            tabs.forEachIndexed { index, tab ->
                Tab(selected = index == selected, onClick = { tabState.selectTab(index) }, text = { Text(strings.translate(tab.titleKey)) })
            }
        }
    }
    Column(Modifier.weight(1f)) {
        // Each tab kind is added only when its value is non-null, which the !! relies on.
        when (tabs[selected]) {
            is LiveSessionTab.QnA -> QuestionsTab(viewModel, qna!!, document, stream)
            is LiveSessionTab.Poll -> PollTab(viewModel, poll!!)
            else -> Unit
        }
    }
    // Only the newest pending message shows, translated through the view model's translations.
    val pending = viewModel.pendingMessages.value.lastOrNull()
    if (pending != null) {
        Text(viewModel.translations.getString(pending.message), Modifier.padding(8.dp), color = LocalLiveStreamColors.current.secondaryColor)
    }
}

/** The questions (QnAComponents.QuestionsList) and the box to ask one, which goes through the Q&A rate limit. */
@Composable
private fun ColumnScope.QuestionsTab(viewModel: LiveStreamViewModel, qna: UiQna, document: LiveStreamRepositoryObject, stream: LiveStream) {
    // Launched sends belong to this composition and are cancelled when the tab leaves it.
    val scope = rememberCoroutineScope()
    val sorting = remember { QnAControlsState() }
    val listState = rememberLazyListState()
    var question by rememberSaveable { mutableStateOf("") }
    Column(Modifier.weight(1f)) {
        // Read-only here: nothing is marked read, deletion is off, and highlighted questions
        // follow the document's upvote order, empty when it has none.
        QnAComponents.QuestionsList(
            questions = qna.questions,
            highLightedQuestions = document.questionsSortedByUpvotes.orEmpty(),
            readQuestions = emptyList(),
            isPrimaryColor = qna.emptyText,
            isPrimaryTextColor = "",
            onMarkAsReadClicked = {},
            onDeleteQuestionClicked = null,
            scrollToQuestion = qna.selectedQuestion,
            reverseLayout = false,
            isDeleteQuestionEnabled = false,
            listState = listState,
            sortingVM = sorting,
            isPrivateLiveStream = stream.qnaPrivateEnabled,
        )
    }
    Row {
        TextField(question, { question = it }, Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.live_stream_question_hint)) })
        // Enabled only for non-blank text; the text is captured and the field cleared before
        // launching, so the coroutine still sends what was typed.
        Button(enabled = question.isNotBlank(), onClick = {
            val text = question
            question = ""
            scope.launch { RateLimitedAnswerLambda(viewModel, text, false).invoke(this) }
        }) { Text(stringResource(R.string.live_stream_ask)) }
    }
}

/**
 * The running poll in PollScreen: its answers go through the view model (postQuestion), and the
 * poll's state follows the view model's (the results as they come over the socket).
 */
@Composable
private fun PollTab(viewModel: LiveStreamViewModel, poll: UiPoll) {
    // Remembered per view model, so one PollViewModel and its answer callback persist across
    // polls.
    val pollViewModel = remember(viewModel) {
        PollViewModel(PollStrings(viewModel.translations)) { answers -> sendPollAnswers(viewModel, answers) }
    }
    // A new poll id gives a fresh PollState; the same id keeps it.
    val pollState = remember(poll.id) { PollState() }
    // Set on every recomposition, so PollScreen always gets the latest mapping of the poll.
    pollViewModel.mutableCurrent.value = pollUiState(poll)
    // The poll takes the stream's colours: its background, its text and its accents.
    val colors = LocalLiveStreamColors.current
    // The palette's backgrounds fill both background slots and primary and secondary form the
    // accent list, while the alert colour stays DefaultPollColors'.
    val pollColors = PollColors(colors.backgroundColors, colors.backgroundColors, listOf(colors.primaryColor, colors.secondaryColor),
        DefaultPollColors.alert, colors.foregroundColors[0])
    CompositionLocalProvider(LocalPollColors provides pollColors) {
        PollScreen(pollViewModel, pollState, {}, {}, {}, {}, {}, {}, false)
    }
}

/**
 * Sends the answers through the view model and waits until it has its answer (its Success or
 * Failure message); true when they were taken.
 */
private suspend fun sendPollAnswers(viewModel: LiveStreamViewModel, answers: List<String>): Boolean {
    // The outcome is the first Success or Failure added after the post; with two such messages
    // already present, it waits for a third.
    val outcomes = setOf(UiMessage.Success, UiMessage.Failure)
    val sent = viewModel.messages.value.count { it in outcomes }
    val before = viewModel.messages.value.size
    viewModel.postQuestion(answers, null, true)
    // If posting added no message at all, the answers count as taken without waiting.
    if (viewModel.messages.value.size == before) return true
    // Suspends until the outcome count passes the earlier one, then returns true only if the
    // newest outcome is Success; a Failure added during the post is seen at once.
    return viewModel.messages.first { list -> list.count { it in outcomes } > sent }.last { it in outcomes } == UiMessage.Success
}

/** The poll as PollScreen shows it: open for answers until this user gave as many as it takes or voting closed. */
private fun pollUiState(poll: UiPoll): PollUiState {
    val execution = poll.poll.pollExecution ?: return PollUiState.None
    val answers = poll.poll.userAnswers.orEmpty()
    // A missing limit counts as 1, as in the poll tab.
    val limit = execution.answerLimit ?: 1
    // Votes show when either the poll or its execution asks for them.
    val details = PollDetails(
        execution.question,
        answers,
        emptyList(),
        limit,
        choices = execution.answers.orEmpty(),
        showVotes = poll.showResults || execution.showResultsLive,
        wordCloud = execution.wordCloudResults,
    )
    // Only no answers with voting open gives Prefix; closed voting with no answers still goes to
    // Answered, with submitted false.
    if (answers.isEmpty() && !execution.votingClosed) return PollUiState.Prefix(details, null)
    // With limit 2 and one answer while open: submitted true, active true, locked false; a second
    // answer makes locked true.
    return PollUiState.Answered(
        details,
        null,
        closed = execution.votingClosed,
        submitted = answers.isNotEmpty(),
        active = !execution.votingClosed,
        locked = answers.size >= limit,
    )
}
