/*
 * An abstract base with no members other than a public no-argument constructor.
 */
package o;

public abstract class UnderlyingTypeHolder {
    public UnderlyingTypeHolder() {
    }
}
