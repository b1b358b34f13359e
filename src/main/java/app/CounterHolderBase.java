package app;

/** The base of CounterHolder; it holds nothing of its own. */
public class CounterHolderBase {
}
