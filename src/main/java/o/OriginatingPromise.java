package o;

/** The promise a source attachment originates from. */
public interface OriginatingPromise {
}
