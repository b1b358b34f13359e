/*
 * Builds a request URL from the current event's base URL, a key and filters, then parses the list
 * response into an OptionSet, which fetchOptions returns without storing. Separately, a state flow
 * holds OptionSets by key, and resetOptions puts an empty set under one key.
 */
package o

import android.net.Uri
import android.text.TextUtils
import android.view.ViewConfiguration
import com.prirero.android.models.result.NetworkResult
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.ObjectReader

class FilterOptionsRepository(
    private val eventRepository: EventRepository = EventRepositoryProvider.get(),
) {
    val mutableOptions = MutableStateFlow<Map<String, OptionSet>>(emptyMap())
    val options: StateFlow<Map<String, OptionSet>> = mutableOptions.asStateFlow()

    // Resolves the event's base URL through a reflectively loaded, cached helper method.
    private val baseUrl: String
        get() = eventRepository.event?.let {
            try {
                // The method is cached in ObjectReader.MetadataSource, so the class lookup and
                // getMethod run only when that entry is absent.
                var method = ObjectReader.MetadataSource[1622425504]
                if (method == null) {
                    // The method is invoked with a null receiver, so effectTypeIsVoIP must be
                    // static; it receives the event's nodeUrl and eid.
                    method = (ObjectReader.findIgnoreUnknownProperties(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 32,
                        (17088 - TextUtils.getTrimmedLength("")).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 1531,
                    ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java)
                    ObjectReader.MetadataSource[1622425504] = method
                }
                (method as Method).invoke(null, it.nodeUrl, it.eid) as String
            } catch (e: Throwable) {
                // Method.invoke wraps the callee's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the original; failures that have no cause pass
                // through unchanged.
                throw e.cause ?: e
            }
        } ?: ""

    suspend fun fetchOptions(key: String, filters: List<String>): OptionSet? {
        // With no current event, baseUrl is empty, so no request is made and null is returned.
        if (baseUrl.isEmpty()) return null

        // Each read of baseUrl runs the getter again. Example: key "/tags" with filters ["a","b"]
        // appends the segment tags and the query filters=a%2Cb, because the comma gets encoded.
        val uri = Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath(key.removePrefix("/"))
            .apply {
                if (filters.isNotEmpty()) {
                    appendQueryParameter("filters", filters.joinToString(","))
                }
            }
            .build()
            .toString()

        when (val result = eventRepository(uri)) {
            is NetworkResult.Success<*> -> {
                // Example: [{key:"size", options:["S"]}, {key:"color"}] gives {size=[S]}. Entries
                // without a string key or without a non-empty list are dropped, and for duplicate
                // keys the last one wins.
                val vals = (result.data as List<Map<String, Any>>).map {
                    Pair(
                        it["key"] as? String ?: "",
                        it["options"] as? List<String> ?: emptyList()
                    )
                }
                    .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
                    .toMap()
                return OptionSet(vals)
            }
            else -> {
                return null
            }
        }
    }

    fun resetOptions(key: String) {
        // Copies the map instead of mutating it, so the flow receives a new value and earlier
        // snapshots stay unchanged.
        mutableOptions.update { it.toMutableMap().apply { put(key, OptionSet(emptyMap())) } }
    }
}

private val sharedFilterOptions by lazy { FilterOptionsRepository() }

/** The one repository that the paged lists and their filters screen share (the options chosen per list). */
fun defaultFiltersController(): FilterOptionsRepository = sharedFilterOptions
