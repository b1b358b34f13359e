/*
 * Exposes the request, produced, missed, error, done and cancel state and an accept hook, for
 * draining values to a Subscriber.
 */
package o;

import org.reactivestreams.Subscriber;

public interface DrainSupport<T, U> {
   long getRequested();

   int addMissed(int missed);

   boolean accept(Subscriber<? super U> subscriber, T value);

   Throwable getError();

   boolean isDone();

   long getProduced();

   boolean isCancelled();
}
