// Stand-in for the PDF SDK, which no registry serves; a document save that runs when subscribed to.
package o;

public interface SaveTask {
}
