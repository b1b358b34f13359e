/*
 * An empty class that holds no state and declares no members.
 */
package o;

public class DecodeInput {
}
