/*
 * Contract for a resource that can be released and queried for that state.
 */
package internal;

public interface DisposableResource {
   boolean isDisposed();

   void dispose();
}
