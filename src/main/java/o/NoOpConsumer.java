/*
 * RxJava Consumer that takes any value and discards it without any effect.
 */
package o;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    @Override
    public final void accept(Object t) {
    }
}
