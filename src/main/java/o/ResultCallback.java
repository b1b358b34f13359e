/*
 * Declares a generic callback that receives one result value of type T.
 */
package o;

public interface ResultCallback<T> {

    void accept(T result);

}
