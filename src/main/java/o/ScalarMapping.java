/*
 * Maps a single value to an inner Publisher without the usual subscription machinery.
 * tryScalarSubscribe returns false only when the source is not a Callable, leaving the caller to
 * subscribe normally; otherwise it calls the source, maps the value and fully serves the
 * subscriber. ScalarMap does the same for a value fixed at construction, on each subscription. In
 * both, a Callable inner is called, a null result completes the subscriber empty, and any other
 * inner Publisher is subscribed to directly.
 */
package o;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;

import java.util.concurrent.Callable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.exceptions.Exceptions;

public final class ScalarMapping
{
    public static <T, R> boolean tryScalarSubscribe(final Publisher<T> publisher, final Subscriber<? super R> subscriber, final Function<? super T, ? extends Publisher<? extends R>> function) {
        if (!(publisher instanceof Callable)) {
            return false;
        }
        Object value;
        try {
            // Errors from this call and from the mapper below reach the subscriber as onError,
            // after throwIfFatal rethrows fatal ones.
            value = ((Callable)publisher).call();
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            EmptySubscription.error(t, subscriber);
            return true;
        }
        // A null result is treated as an empty source: the subscriber gets onSubscribe then
        // onComplete, and the mapper is not called.
        if (value == null) {
            EmptySubscription.complete(subscriber);
            return true;
        }
        Publisher inner;
        try {
            // A null mapper result becomes a NullPointerException with this message, caught below
            // and delivered as onError.
            inner = ObjectHelper.requireNonNull(function.apply((T) value), "The mapper returned a null Publisher");
        }
        catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            EmptySubscription.error(t, subscriber);
            return true;
        }
        if (inner instanceof Callable) {
            Object innerValue;
            try {
                innerValue = ((Callable)inner).call();
            }
            catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                EmptySubscription.error(t, subscriber);
                return true;
            }
            if (innerValue == null) {
                EmptySubscription.complete(subscriber);
            }
            else {
                // ScalarSubscription emits innerValue once it is requested, then completes.
                subscriber.onSubscribe(new ScalarSubscription(subscriber, innerValue));
            }
        }
        else {
            inner.subscribe(subscriber);
        }
        return true;
    }
    
    public static final class ScalarMap<T, R> extends Flowable<R>
    {
        private T value;
        /**
         * Applied anew on every subscription, so each subscriber gets its own inner Publisher.
         */
        private Function<? super T, ? extends Publisher<? extends R>> mapper;
        
        public ScalarMap(final T value, final Function<? super T, ? extends Publisher<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }
        
        @Override
        public final void subscribeActual(final Subscriber<? super R> subscriber) {
            Publisher publisher;
            try {
                publisher = ObjectHelper.requireNonNull(this.mapper.apply(this.value), "The mapper returned a null Publisher");
            }
            catch (Throwable t) {
                EmptySubscription.error(t, subscriber);
                return;
            }
            if (publisher instanceof Callable) {
                Object innerValue;
                try {
                    innerValue = ((Callable)publisher).call();
                }
                catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    EmptySubscription.error(t, subscriber);
                    return;
                }
                if (innerValue == null) {
                    EmptySubscription.complete(subscriber);
                }
                else {
                    subscriber.onSubscribe(new ScalarSubscription(subscriber, innerValue));
                }
            }
            else {
                publisher.subscribe(subscriber);
            }
        }
    }
    
}
