/*
 * RxJava-style observer callbacks for a single-value stream: a Disposable at subscription, then
 * one success value or one error.
 */
package o;

import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {
    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);
}
