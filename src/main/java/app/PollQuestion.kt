package app

import com.prirero.android.ui.livestream.model.Question

/** A question asked in the live poll. */
data class PollQuestion(val question: Question?)
