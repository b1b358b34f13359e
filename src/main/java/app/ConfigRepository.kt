package app

import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.utils.ObjectMapperFactory
import retrofit2.Converter
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The app's configuration, read through its service and kept in the database.
 */
class ConfigRepository(val service: ConfigService, val database: PrireRoDB) {
    companion object {
        /** Bodies of the app's retrofit services are JSON, read and written with the app's mapper. */
        @JvmStatic
        fun converterFactory(): Converter.Factory = JacksonConverterFactory.create(ObjectMapperFactory.objectMapper())
    }
}
