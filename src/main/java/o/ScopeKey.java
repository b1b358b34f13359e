/*
 * A key with no state, told apart only by its identity.
 */
package o;

public class ScopeKey {
}
