/*
 * Mutable box for one long, so that code holding the same instance sees each update.
 */
package app;

public final class LongHolder {
   public long value;
}
