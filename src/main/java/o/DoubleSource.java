/*
 * Interface for components that supply an Observable stream of Double values.
 */
package o;

import io.reactivex.Observable;

public interface DoubleSource {
    boolean ready = initialize();

    static boolean initialize() {
        Observable.just(java.lang.Double.valueOf(1.0));
        return true;
    }

    Observable<java.lang.Double> source();
}
