package o

/**
 * A slot value that refers to a recompose scope; while a scope is pending it holds that scope and
 * two values recorded with it. Clearing it retires the scope.
 */
class ScopeRef {
    var pendingScope: Scope? = null
    var pendingA: Any? = null
    var pendingB: Any? = null

    class Scope {
        /** Set once the scope will never run again. */
        var retired: Boolean = false
    }
}
