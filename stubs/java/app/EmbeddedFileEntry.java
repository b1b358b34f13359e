// Stand-in for the PDF SDK, which no registry serves; a file embedded in a document.
package app;

public class EmbeddedFileEntry {
}
