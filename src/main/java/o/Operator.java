/*
 * Declares an operator that supplies an RxJava Observer and may throw.
 */
package o;

import io.reactivex.Observer;

public interface Operator<Downstream, Upstream> {
    Observer<? super Upstream> apply() throws Exception;
}
