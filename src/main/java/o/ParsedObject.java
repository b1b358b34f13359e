package o;

/** An object read from a JSON node by a DateValueProvider. */
public interface ParsedObject {
}
