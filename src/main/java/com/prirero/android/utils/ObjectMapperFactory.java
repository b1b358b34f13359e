package com.prirero.android.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.ExtensionsKt;

/**
 * The app's JSON mapper: Kotlin-aware, and unknown properties are ignored. The shared instance
 * is reached under the names its callers use; the create methods give a new, separately
 * configurable one.
 */
public final class ObjectMapperFactory {

    private static final ObjectMapper shared = create();
    public static final ObjectMapper instance = shared;

    private ObjectMapperFactory() {
    }

    public static ObjectMapper create() {
        return ExtensionsKt.jacksonObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static ObjectMapper createMapper() {
        return create();
    }

    public static ObjectMapper createObjectMapper() {
        return create();
    }

    public static ObjectMapper mapper() {
        return shared;
    }

    public static ObjectMapper getMapper() {
        return shared;
    }

    public static ObjectMapper getObjectMapper() {
        return shared;
    }

    public static ObjectMapper objectMapper() {
        return shared;
    }

    public static ObjectMapper getInstance() {
        return shared;
    }

    public static ObjectMapper getDefaultMapper() {
        return shared;
    }

    public static ObjectMapper getDefaultObjectMapper() {
        return shared;
    }

    public static ObjectMapper jsonMapper() {
        return shared;
    }
}
