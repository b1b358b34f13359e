// Stand-in for the PDF SDK, which no registry serves; the document a container's items are bound to.
package o;

public interface DocumentSource {
}
