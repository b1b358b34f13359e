package app

import androidx.compose.runtime.staticCompositionLocalOf

/** Turns an alert's message into the text shown; a missing message shows as empty. */
fun interface PollTextResolver {
    fun resolve(message: String?): String
}

val LocalTextResolver = staticCompositionLocalOf { PollTextResolver { it.orEmpty() } }
