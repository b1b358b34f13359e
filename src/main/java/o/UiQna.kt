package o

import com.prirero.android.ui.livestream.model.Question

/** The Q&A part of the live stream screen. */
data class UiQna(
    val selectedQuestion: Question?,
    val questions: List<Question>,
    val emptyText: String,
    val contentUrl: String,
    val attendeeIds: List<String>,
)
