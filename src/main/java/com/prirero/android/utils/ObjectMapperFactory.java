/*
 * Lazily builds one shared Jackson ObjectMapper and hands it out from getObjectMapper and its
 * alias methods, all under the class lock so the mapper is built at most once. The mapper
 * registers the Kotlin module, writes dates as text, ignores unknown properties and parses JSON
 * leniently. It also names properties in snake case with a kept leading underscore, and wraps the
 * deserializer for SpotManRowNavDoc. Because every caller gets the same instance, any later
 * configuration change made on it affects all users.
 */
package com.prirero.android.utils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.prirero.android.models.SpotManRowNavDoc;
import com.prirero.android.models.SpotManRowNavDocDeserializer;

public class ObjectMapperFactory {
    private static ObjectMapperFactory instance;
    private static ObjectMapper objectMapper;

    private ObjectMapperFactory() {
    }

    /**
     * Snake-case naming that keeps one leading underscore: for "_fooBar" the base strategy yields
     * "foo_bar" and this prefix gives "_foo_bar", while "fooBar" becomes "foo_bar". The name must
     * be non-empty, since charAt(0) is read.
     */
    static class PrireRoJsonNamingStrategy extends PropertyNamingStrategies.SnakeCaseStrategy {
        private static final long serialVersionUID = -1588956539856794316L;

        @Override
        public String translate(String arg) {
            String translated = super.translate(arg);

            if (arg.charAt(0) == '_') {
                translated = "_" + translated;
            }

            return translated;
        }
    }

    private static ObjectMapperFactory getInstance() {
        synchronized (ObjectMapperFactory.class) {
            if (instance == null) {
                instance = new ObjectMapperFactory();
            }
            return instance;
        }
    }

    /**
     * Holds the class lock for the whole check-and-build, and getInstance re-enters the same
     * monitor, which Java locks allow; the first call builds the mapper and later calls return
     * that object.
     */
    public static ObjectMapper getObjectMapper() {
        synchronized (ObjectMapperFactory.class) {
            if (instance == null) {
                getInstance();
            }
            if (objectMapper == null) {
                objectMapper = instance.createObjectMapper();
            }
            return objectMapper;
        }
    }

    // The shared mapper under the other names callers ask for it by.
    public static ObjectMapper mapper() { return getObjectMapper(); }
    public static ObjectMapper getMapper() { return getObjectMapper(); }
    public static ObjectMapper objectMapper() { return getObjectMapper(); }
    public static ObjectMapper create() { return getObjectMapper(); }
    public static ObjectMapper createMapper() { return getObjectMapper(); }
    public static ObjectMapper jsonMapper() { return getObjectMapper(); }
    public static ObjectMapper getDefaultMapper() { return getObjectMapper(); }
    public static ObjectMapper getDefaultObjectMapper() { return getObjectMapper(); }

    private ObjectMapper createObjectMapper() {
        synchronized (this) {
            // The static field is assigned here as well as by the caller, so both refer to this
            // one mapper.
            objectMapper = new ObjectMapper();

            objectMapper.registerModule(new KotlinModule.Builder().build());
            // Dates are written as text rather than numeric timestamps.
            objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
            // Unknown JSON properties are skipped instead of failing the read, and the next three
            // settings accept unquoted field names, comments and single-quoted strings.
            objectMapper.configure(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
            objectMapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
            objectMapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
            objectMapper.getSerializationConfig().withPropertyInclusion(JsonInclude.Value.empty().withValueInclusion(JsonInclude.Include.NON_NULL));
            objectMapper.setPropertyNamingStrategy(new PrireRoJsonNamingStrategy());

            final VisibilityChecker<?> defaultVisibilityChecker = objectMapper.getSerializationConfig().getDefaultVisibilityChecker();
            defaultVisibilityChecker.withVisibility(
                    PropertyAccessor.ALL,
                    JsonAutoDetect.Visibility.NONE);
            defaultVisibilityChecker.withFieldVisibility(JsonAutoDetect.Visibility.ANY);
            objectMapper.setVisibilityChecker(defaultVisibilityChecker);

            final SimpleModule stupidSimpleModule = new SimpleModule();
            // Each bean deserializer Jackson builds passes through here; for exactly
            // SpotManRowNavDoc the default one is passed into a new SpotManRowNavDocDeserializer,
            // and every other type, subclasses included, keeps its default.
            stupidSimpleModule.setDeserializerModifier(
                    new BeanDeserializerModifier() {
                        @Override
                        public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
                            if (beanDesc.getBeanClass() == SpotManRowNavDoc.class) {
                                return new SpotManRowNavDocDeserializer(deserializer);
                            }

                            return deserializer;
                        }
                    });
            objectMapper.registerModule(stupidSimpleModule);
        }
        return objectMapper;
    }
}
