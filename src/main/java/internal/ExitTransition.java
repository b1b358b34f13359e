/*
 * Declares an interface reporting a rank, readiness, size and index, plus a reset operation.
 */
package internal;

public interface ExitTransition {
   int getRank();

   boolean isReady();

   void reset();

   int getSize();

   int getIndex();
}
