/*
 * Lets an RxJava Observer subscribe to a stream of T values.
 */
package o;

import io.reactivex.Observer;

public interface LockCommand<T> {
    void subscribe(Observer<? super T> observer);
}
