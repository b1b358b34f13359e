// Stand-in for the PDF SDK, which no registry serves; the redaction panel, whose listener is told
// when the redactions are cleared.
package o;

public class RedactionPanel {
    public Listener listener;

    public interface Listener {
        void onRedactionsCleared();
    }
}
