/*
 * Joins Future and ResultChannel into one type for results of type R, adding no members.
 */
package o;

import java.util.concurrent.Future;

public interface FutureChannel<R> extends Future<R>, ResultChannel<R> {
}
