/*
 * A class with no fields or methods of its own, open to subclassing.
 */
package o;

public class EventKey {
}
