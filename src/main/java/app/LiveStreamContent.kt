package app

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/** The colors of the app's Compose screens; contrast mode replaces them with its own palette. */
data class AppColorScheme(val primary: Color, val secondary: Color, val isContrastMode: Boolean)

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

val DefaultLiveStreamColors = LiveStreamColors(
    foregroundColors = listOf(Color(0xFF1B1B1B), Color(0xFF5C5C5C), Color(0xFFF3F3F3)),
    backgroundColors = listOf(Color(0xFFFFFFFF), Color(0xFFF0F0F0)),
    primaryColor = Color(0xFF1B1B1B),
    secondaryColor = Color(0xFF5C5C5C),
)

val LocalLiveStreamColors = staticCompositionLocalOf { DefaultLiveStreamColors }

/** Whether the stream fills the screen and whether the window is in picture-in-picture mode. */
class LiveStreamScreenState(fullscreen: Boolean = false, inPipMode: Boolean = false) {
    val isFullscreen: MutableState<Boolean> = mutableStateOf(fullscreen)
    val isInPipMode: MutableState<Boolean> = mutableStateOf(inPipMode)

    companion object {
        val Saver: Saver<LiveStreamScreenState, List<Boolean>> = Saver(
            save = { listOf(it.isFullscreen.value, it.isInPipMode.value) },
            restore = { LiveStreamScreenState(it[0], it[1]) },
        )
    }
}

/**
 * The live session: the stream (played, or opened through its button), then its questions with
 * their upvotes and the current poll. In fullscreen or picture-in-picture only the stream shows.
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
    val layout by viewModel.layoutState.collectAsState()
    val document by viewModel.currentDocument.collectAsState()
    val pipActions by viewModel.pipActions.collectAsState()

    LaunchedEffect(pipActions) {
        if (pipActions.contains(PipExited)) {
            screenState.isInPipMode.value = false
            viewModel.pipActions.value = emptyList()
        }
    }

    val streamOnly = screenState.isFullscreen.value || screenState.isInPipMode.value
    Column(Modifier.fillMaxSize().background(colors.backgroundColors.first())) {
        if (!streamOnly) {
            TopAppBar(
                title = { Text(document.stream?.id.orEmpty()) },
                backgroundColor = colors.primaryColor,
                contentColor = colors.foregroundColors.last(),
                navigationIcon = if (hasNavIcon) {
                    { IconButton(onClick = onBackPressed) { Icon(Icons.Filled.ArrowBack, null) } }
                } else null,
            )
        }
        when (val state = layout) {
            LayoutState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is LayoutState.Error -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.live_stream_load_failed), color = colors.foregroundColors[0])
                Button(onClick = onFinish) { Text(stringResource(R.string.live_stream_close)) }
            }
            is LayoutState.Loaded -> {
                StreamSection(viewModel, document.stream, state.url, screenState, enterPipMode, onRedirect,
                    onPrireRoUrl, onThirdPartyButtonClick)
                if (!streamOnly) InteractionSection(viewModel, document)
            }
        }
    }
}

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
        StreamPlayer.isMediaUrl(url) -> {
            AndroidView(
                factory = { context -> PlayerView(context).apply { player = viewModel.player?.player } },
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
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

/** The questions (newest first) with their upvotes and the box to ask one, then the current poll. */
@Composable
private fun InteractionSection(viewModel: LiveStreamViewModel, document: LiveStreamViewModel.Document) {
    val colors = LocalLiveStreamColors.current
    val stream = document.stream ?: return
    val error by viewModel.actionError.collectAsState()
    var question by rememberSaveable { mutableStateOf("") }
    val upvoted = document.initialState?.upvotedQuestionsIds.orEmpty()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(8.dp)) {
        error?.let { message -> Text(message, color = colors.secondaryColor) }
        val poll = document.poll
        if (stream.poll != false && poll?.id != null) {
            Text(poll.question.orEmpty(), color = colors.foregroundColors[0])
            val answered = document.userAnswers.isNotEmpty()
            poll.answers.orEmpty().forEach { answer ->
                if (answered && (poll.showResults || poll.showResultsLive)) {
                    Text(stringResource(R.string.live_stream_poll_result, answer.answer ?: answer.id, answer.votes),
                        color = colors.foregroundColors[1])
                } else {
                    TextButton(enabled = !answered, onClick = { viewModel.answerPoll(poll.id, listOf(answer.id)) }) {
                        Text(answer.answer ?: answer.id, color = colors.secondaryColor)
                    }
                }
            }
        }
        if (stream.qna) {
            Text(stringResource(R.string.live_stream_questions), color = colors.foregroundColors[0])
            Row {
                TextField(question, { question = it }, Modifier.weight(1f),
                    placeholder = { Text(stringResource(R.string.live_stream_question_hint)) })
                Button(enabled = question.isNotBlank(), onClick = {
                    viewModel.askQuestion(question, anonymous = false)
                    question = ""
                }) { Text(stringResource(R.string.live_stream_ask)) }
            }
            document.initialState?.questions.orEmpty().forEach { item ->
                Column(Modifier.padding(vertical = 4.dp)) {
                    Text(item.question, color = colors.foregroundColors[0])
                    if (stream.qnaUpvotingEnabled) {
                        TextButton(enabled = item.id !in upvoted, onClick = { viewModel.upvote(item.id) }) {
                            Text(stringResource(R.string.live_stream_upvote, item.upvotes), color = colors.secondaryColor)
                        }
                    }
                }
            }
        }
    }
}
