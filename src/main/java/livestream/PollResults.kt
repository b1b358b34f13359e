package livestream

/** The poll executions whose live results (choice counts or word clouds) the screen follows. */
class PollResults {
    val choiceResults: MutableSet<String> = LinkedHashSet()
    val wordClouds: MutableSet<String> = LinkedHashSet()

    fun subscribeToChoiceResults(pollExecutionId: String) {
        choiceResults.add(pollExecutionId)
    }

    fun subscribeToWordCloud(pollExecutionId: String) {
        wordClouds.add(pollExecutionId)
    }
}
