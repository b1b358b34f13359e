/*
 * A class with no members of its own; it is not final.
 */
package o;

public class EventCategory {
}
