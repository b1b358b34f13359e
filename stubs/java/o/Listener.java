// Stand-in for the PDF SDK, which no registry serves; the base of the PDF activity's listeners.
package o;

public interface Listener {
}
