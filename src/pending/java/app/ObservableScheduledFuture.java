package app;

import java.util.concurrent.ScheduledFuture;

/**
 * A ScheduledFuture that also carries the ObservableFuture contract and adds no members.
 */
public interface ObservableScheduledFuture<V> extends ScheduledFuture<V>, ObservableFuture<V> {
}
