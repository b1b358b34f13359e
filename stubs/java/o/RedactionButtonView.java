// Stand-in for the PDF SDK, which no registry serves; the redaction button, whose listener is told
// when it slides outside.
package o;

public class RedactionButtonView {
    public Listener listener;

    public interface Listener {
        void onRedactionButtonSlidingOutside();
    }
}
