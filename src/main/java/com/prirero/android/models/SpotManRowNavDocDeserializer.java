/*
 * Delegates JSON parsing of a row navigation document to a wrapped deserializer and casts the
 * result to SpotManRowNavDoc. An IOException from the delegate is logged and null is returned
 * instead of being thrown, so callers must handle a null row. resolve forwards to the delegate,
 * which must implement ResolvableDeserializer or that cast throws.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import common.ErrorLogger;

public class SpotManRowNavDocDeserializer extends StdDeserializer<SpotManRowNavDoc> implements ResolvableDeserializer{


    protected static final String TAG = "SpotManRowNavDocDeserializer";

    private static final long serialVersionUID = 7923585097068641765L;

    private final JsonDeserializer<?> wrappedDeserializer;

    public SpotManRowNavDocDeserializer(JsonDeserializer<?> wrappedDeserializer) {
        super(SpotManRowNavDoc.class);
        this.wrappedDeserializer = wrappedDeserializer;
    }

    @Override
    public SpotManRowNavDoc deserialize(JsonParser jp, DeserializationContext ctxt) {
        SpotManRowNavDoc rowDoc = null;
        try {

            Object d = wrappedDeserializer.deserialize(jp, ctxt);
            // If the delegate produces another type, the ClassCastException raised here is not
            // caught.
            rowDoc = (SpotManRowNavDoc) d;

        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
        return rowDoc;
    }

    //overridden methods from ResolvableDeserializer
    @Override
    public void resolve(DeserializationContext ctxt) throws JsonMappingException {
        ((ResolvableDeserializer)wrappedDeserializer).resolve(ctxt);
    }
}
