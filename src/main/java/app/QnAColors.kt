package app

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** One text colour of the Q&A list. */
data class QnATextColor(val color: Color)

/**
 * The Q&A list's colours: the empty list's icon, and the text colours, the main one first, then
 * the one of questions already read.
 */
data class QnAColors(val iconColor: Color, val textColors: List<QnATextColor>)

val DefaultQnAColors = QnAColors(
    iconColor = DefaultLiveStreamColors.foregroundColors[1],
    textColors = DefaultLiveStreamColors.foregroundColors.map { QnATextColor(it) },
)

val LocalQnAColors = staticCompositionLocalOf { DefaultQnAColors }

/** The Q&A list's sort choice is held by the Q&A controls state, which the sort menu sets. */
typealias QnASortingViewModel = QnAControlsState
