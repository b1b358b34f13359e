// Stand-in for the PDF SDK, which no registry serves; a request to load a document.
package o;

public class LoadRequest {
}
