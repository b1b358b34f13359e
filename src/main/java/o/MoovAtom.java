/*
 * Atom subclass that only passes the type name "moov" to its parent.
 */
package o;

public final class MoovAtom extends Atom
{
    public MoovAtom() {
        super("moov");
    }
}
