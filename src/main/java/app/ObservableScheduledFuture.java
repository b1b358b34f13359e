/*
 * Joins scheduled-future timing and listenable callbacks into a single future type.
 */
package app;

import java.util.concurrent.ScheduledFuture;
import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableScheduledFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
}
