/*
 * Adds an atomic long counter, starting at zero, to CounterHolderBase.
 */
package app;

import java.util.concurrent.atomic.AtomicLong;

public class CounterHolder extends CounterHolderBase {
    public final AtomicLong counter = new AtomicLong();

    CounterHolder() {
    }
}
