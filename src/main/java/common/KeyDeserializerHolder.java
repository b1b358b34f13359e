package common;

/** Holds the key deserializer of a DeserializerPair. */
public class KeyDeserializerHolder {
}
