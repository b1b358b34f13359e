package o

import com.prirero.android.models.navdoc.NavDoc
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The home feed's state as its block loading (o.BlockListCollector) sees it: the nav doc it shows,
 * the current [ViewState] and the page to load next.
 */
interface StateFacade {
    val loadingFlag: AtomicBoolean

    val navDoc: NavDoc?

    val featureFlagProvider: FeatureFlagProvider

    val blocksConfig: FeedBlockConfig?

    fun getCurrentState(): ViewState

    fun setCurrentState(state: ViewState)

    fun updateScrollHandlerWithNextPage(nextPage: Any?)
}
