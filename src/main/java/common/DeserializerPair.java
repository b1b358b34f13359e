/*
 * Pairs a key deserializer holder with a value deserializer holder in two mutable public fields.
 */
package common;

public final class DeserializerPair {
    public KeyDeserializerHolder keyDeserializer;
    public ValueDeserializerHolder valueDeserializer;

}
