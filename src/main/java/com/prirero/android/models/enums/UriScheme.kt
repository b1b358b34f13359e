package com.prirero.android.models.enums

/** The scheme of a document's address: a local file, a web address, or none. */
enum class UriScheme {
    FILE,
    HTTP,
    HTTPS,
    UNDEFINED;

    companion object {
        /** Reads the scheme before the first ':' (any case); an address without a known scheme is UNDEFINED. */
        @JvmStatic
        fun fromUriString(uri: String?): UriScheme =
            when (uri?.substringBefore(':', "")?.lowercase()) {
                "file" -> FILE
                "http" -> HTTP
                "https" -> HTTPS
                else -> UNDEFINED
            }
    }
}
