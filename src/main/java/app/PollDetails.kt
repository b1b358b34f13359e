package app

/** A poll's description, this user's answers, the others' answers and how many answers it takes. */
data class PollDetails(
    val description: String?,
    val answers: List<String>,
    val others: List<String>,
    val maxAnswers: Int,
)
