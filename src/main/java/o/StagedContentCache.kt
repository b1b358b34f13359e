package o

import java.util.concurrent.ConcurrentHashMap

/** The web page content staged for the open event, by page url; emptied when an event is downloaded anew. */
class StagedContentCache private constructor() {
    private val staged = ConcurrentHashMap<String, StagedContent>()

    fun clear() {
        staged.clear()
    }

    companion object {
        private val instance = StagedContentCache()

        @JvmStatic
        fun getInstance(): StagedContentCache = instance
    }
}
