/*
 * A JobException subtype whose dispatch passes itself to the visitor's handle overload.
 */
package o;

public class ChildJobException extends JobException {
    @Override
    public final void dispatch(Visitor visitor) {
        visitor.handle(this);
    }
}
