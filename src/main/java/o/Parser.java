package o;

/** Reads one part of a session configuration. */
public interface Parser {
}
