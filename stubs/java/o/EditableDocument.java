// Stand-in for the PDF SDK, which no registry serves; a document open in the page editor.
package o;

public interface EditableDocument {
}
