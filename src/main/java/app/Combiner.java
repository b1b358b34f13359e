/*
 * Folds a TResult into a TInput and returns a TInput.
 */
package app;

public interface Combiner<TInput, TResult> {
    TInput apply(TInput tinput, TResult tresult);
}
