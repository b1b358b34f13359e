// Stand-in for the PDF SDK, which no registry serves; the base of the PDF activity's listeners (also the listener a
// DefaultFlagTarget is observed by).
package o;

public interface Listener {
}
