package o;

/**
 * The result a BufferChannel polls.
 */
public class ProtoBufResult<T> {
}
