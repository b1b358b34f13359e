/*
 * Declares a concrete class with no fields or methods beyond Object's.
 */
package app;

public class Event {
}
