// Stand-in for the PDF SDK, which no registry serves; the base of an annotation tool's settings, with
// the builder that sets them.
package app;

public interface MessageNotification {
    interface Listener<T> {
    }
}
