/*
 * Contract for any object that can report a name as a String.
 */
package app;

public interface NameProvider {
    String getName();
}
