/*
 * Marker interface adding nothing to the LoadStateHeader it extends.
 */
package o;

public interface DataConnectionStateListener extends LoadStateHeader {}
