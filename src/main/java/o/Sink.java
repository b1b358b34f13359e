package o;

/** Takes the payloads a TaskHandler passes on. */
public interface Sink {
    void accept(Object payload);
}
