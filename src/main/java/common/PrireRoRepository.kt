package common

import app.ConfigService
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.runBlocking
import retrofit2.Converter
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The app's configuration and its active event, read through its service and kept in the database.
 */
class PrireRoRepository(val service: ConfigService, val database: PrireRoDB) {

    /**
     * The active event: the app's current one as the node sent it (the database keeps no column for
     * its pushBaseURL), else the active row of the database, or null when no event is active.
     */
    val event: PrireRoEvent?
        get() = app.Injection.provideEventRepository().takeIf { it.hasCurrentEvent }?.currentEvent
            ?: runBlocking { database.dao().getActiveEvent() }

    /** Keeps the event in the database, replacing its stored row. */
    suspend fun saveEvent(event: PrireRoEvent) {
        database.dao().insertDBEvent(event)
    }

    companion object {
        /** Bodies of the app's retrofit services are JSON, read and written with the app's mapper. */
        @JvmStatic
        fun converterFactory(): Converter.Factory = JacksonConverterFactory.create(ObjectMapperFactory.objectMapper())
    }
}
