package o;

/** A result that comes later, through a callback. */
public interface PendingResult<T> {
}
