package app;

/** A flow of data of type T. */
public abstract class DataFlow<T> {
}
