/*
 * An empty class, so its instances carry only their identity.
 */
package o;

public class Priority {
}
