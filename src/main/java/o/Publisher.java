package o;

/** What publishes the frames of a camera session. */
public interface Publisher {
}
