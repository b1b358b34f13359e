package o

import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the translation tree's branding is fetched from ([path]) and the dispatcher its fetch runs on. */
class BrandingStore(
    val path: String,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
)

/** Fetches the branding tree at the store's path (o.BrandingRequest): a map of its values, or the error. */
@Suppress("UNCHECKED_CAST")
suspend fun fetchBranding(store: BrandingStore): NetworkResult<Map<String, Any>> =
    BrandingRequest(store.path).loadBranding() as NetworkResult<Map<String, Any>>
