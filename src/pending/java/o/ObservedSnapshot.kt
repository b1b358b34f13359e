/*
 * Defines a snapshot subclass whose read observer is merged from the observers held by f7 when it
 * is constructed. Each nested snapshot it creates takes a fresh id from f7. One lock object, from
 * f7.accessconstructMessage(), guards the observer copy, id allocation and the final cleanup step.
 * Applying this snapshot directly fails with an error.
 */
package o

/**
 * Combines the registered read observers into a single observer, or returns null when none
 * are registered.
 */
private fun mergedReadObserver(): ((Any) -> Unit)? = synchronized(f7.accessconstructMessage()) {
    // Copying under the lock means later registrations do not change the observers used here. An
    // empty list gives null.
    val currentObserver = if (f7.ProtoBufTypeBuilder().isNotEmpty()) ArrayList(f7.ProtoBufTypeBuilder()) else null

    if (currentObserver == null) {
        null
    } else {
        // A single observer is used as is. With several, each one is called in list order, so two
        // observers both see every read.
        currentObserver.singleOrNull() ?: { state: Any ->
            for (i in 0 until currentObserver.size) {
                currentObserver[i](state)
            }
        }
    }
}

internal class ObservedSnapshot(id: Int, invalid: dq) : IntrinsicMeasureBlocksVerticalMaxWidth11(id, invalid, null, mergedReadObserver()) {

    /**
     * Not supported on this snapshot; always throws.
     */
    override fun BuiltInFictitiousFunctionClassFactory(state: f3) {
        FeedCommentComposableKtFeedCommentlambda51lambda48lambda24inlinedfilterIsInstance1.native_onBookmarkMouseUpEvent()
    }

    override fun native_onBookmarkMouseUpEvent(state: f3) {
        FeedCommentComposableKtFeedCommentlambda51lambda48lambda24inlinedfilterIsInstance1.native_onBookmarkMouseUpEvent()
    }

    override fun native_onBookmarkMouseUpEvent(readObserver: ((Any) -> Unit)?): f3 {
        return f7.effectTypeIsVoIP { invalid: dq ->
            val nestedId = synchronized(f7.accessconstructMessage()) {
                // The next id is read and the value plus one stored under the lock, so callers
                // here never share an id: for example, 7 is returned and 8 stored.
                val nextId = f7.OverwritingInputMerger()
                f7.native_onBookmarkMouseUpEvent(nextId + 1)
                nextId
            }
            f2(nestedId, invalid, readObserver)
        }
    }

    override fun BuiltInFictitiousFunctionClassFactory(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): IntrinsicMeasureBlocksVerticalMaxWidth11 {
        // Allocates the id the same way as the method above, but passes both observers to the new
        // snapshot.
        return f7.effectTypeIsVoIP { invalid: dq ->
            val nestedId = synchronized(f7.accessconstructMessage()) {
                val nextId = f7.OverwritingInputMerger()
                f7.native_onBookmarkMouseUpEvent(nextId + 1)
                nextId
            }
            IntrinsicMeasureBlocksVerticalMaxWidth11(nestedId, invalid, readObserver, writeObserver)
        }
    }

    override fun ProtoBufTypeBuilder(): f5 {
        error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }

    override fun native_onBookmarkMouseUpEvent() {
        f7.BuiltInFictitiousFunctionClassFactory()
    }

    override fun findIgnoreUnknownProperties() {
        // Takes the same lock that is used for id allocation and observer merging.
        synchronized(f7.accessconstructMessage()) {
            isLayoutRequested()
        }
    }

}
