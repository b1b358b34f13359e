package livestream

/** The question votes not sent yet: the ids upvoted and those whose upvote was taken back. */
class PendingVotes(
    val added: List<String> = emptyList(),
    val removed: List<String> = emptyList(),
) {
    val isEmpty: Boolean
        get() = added.isEmpty() && removed.isEmpty()
}
