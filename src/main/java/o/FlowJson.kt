package o

import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The non-null JSON of each kept row (ResponseJsonFlow). */
fun Flow<DBCachedResponse?>.responseJson(): Flow<String> = ResponseJsonFlow(this)

/** Each JSON string decoded with the request client's mapper. */
fun <T> Flow<String>.readValue(reference: TypeReference<T>): Flow<T> =
    map { Client.objectMapper().readValue(it, reference) }
