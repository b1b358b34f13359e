// Stand-in for the PDF SDK, which no registry serves; a document a processor task reads from.
package o;

public interface SourceDocument {
}
