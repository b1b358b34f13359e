package common;

/** Holds the value deserializer of a DeserializerPair. */
public class ValueDeserializerHolder {
}
