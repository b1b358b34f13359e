/*
 * Serializes onNext and terminal signals for RxJava Subscribers and Observers that may be called
 * from several threads. The AtomicInteger counts work in progress, and the AtomicThrowable
 * collects errors. A thread emits only while it holds the counter. Any terminal event raised
 * meanwhile is delivered by whichever thread finds the counter free or releases it last.
 */
package o;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import org.reactivestreams.Subscriber;

public final class EmissionHelper {
    public static <T> void emit(Subscriber<? super T> subscriber, T t, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        // The value is dropped if another emission or a terminal signal already holds the counter,
        // so onNext never runs concurrently or after termination.
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            subscriber.onNext(t);
            // A non-zero result means emitError ran during onNext. For example, emitError raises
            // the counter from 1 to 2 without signalling, and this decrement leaves 1, so this
            // thread delivers the stored error, or completion if none is left.
            if (atomicInteger.decrementAndGet() != 0) {
                Throwable terminated = ExceptionHelper.terminate(atomicThrowable);
                if (terminated != null) {
                    subscriber.onError(terminated);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void emitError(Subscriber<?> subscriber, Throwable error, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        // addThrowable fails once the container has been terminated, so an error arriving after
        // termination reaches the global RxJavaPlugins handler instead.
        if (ExceptionHelper.addThrowable(atomicThrowable, error)) {
            // Only the caller that moves the counter from 0 signals onError; otherwise the
            // emitting thread delivers it on its way out.
            if (atomicInteger.getAndIncrement() == 0) {
                subscriber.onError(ExceptionHelper.terminate(atomicThrowable));
            }
            return;
        }
        RxJavaPlugins.onError(error);
    }

    public static <T> void emit(Observer<? super T> observer, T t, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        if (atomicInteger.get() == 0 && atomicInteger.compareAndSet(0, 1)) {
            observer.onNext(t);
            if (atomicInteger.decrementAndGet() != 0) {
                Throwable terminated = ExceptionHelper.terminate(atomicThrowable);
                if (terminated != null) {
                    observer.onError(terminated);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void emitError(Observer<?> observer, Throwable error, AtomicInteger atomicInteger, AtomicThrowable atomicThrowable) {
        if (ExceptionHelper.addThrowable(atomicThrowable, error)) {
            if (atomicInteger.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(atomicThrowable));
            }
            return;
        }
        RxJavaPlugins.onError(error);
    }
}
