package core

/**
 * The state an ActivityStateHolder tracks (o.ThreadLocalElement's lifecycle effect refreshes it):
 * Alive, or Destroyed with a flag. The effect's context check ("Permissions should be called in the
 * context of an Activity") shows it is a runtime permission's status: granted, or denied with
 * whether to show a rationale.
 */
sealed interface ActivityDestroyState {
    object Alive : ActivityDestroyState

    data class Destroyed(val flag: Boolean) : ActivityDestroyState
}
