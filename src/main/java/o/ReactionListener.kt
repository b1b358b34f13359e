package o

/** Receives an interaction's reactions map (e.g. claps.totalCount) as it changes. */
interface ReactionListener {
    fun onReactions(reactions: Map<String, Any>?) {}
}
