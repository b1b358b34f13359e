package app

import androidx.compose.ui.graphics.Color

/** The poll screen's colours: backgrounds, surfaces, answer accents, the alert colour and the content colour. */
class PollColors(
    val background: List<Color>,
    val surface: List<Color>,
    val accents: List<Color>,
    val alert: Color,
    val content: Color,
)
