/*
 * Callback interface with a single event method taking no arguments and returning nothing.
 */
package app;

public interface SimpleCallback {
   void onEvent();
}
