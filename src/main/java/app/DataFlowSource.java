package app;

/** The source an upstream data flow reads. */
public interface DataFlowSource<T> {
}
