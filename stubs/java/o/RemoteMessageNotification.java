// Stand-in for the PDF SDK, which no registry serves; the base of an annotation tool's settings
// (colours, texts), with a listener of its changes.
package o;

public interface RemoteMessageNotification {
    interface Listener {
    }

    /** Builds a configuration of type T (o.MuteForcedInfo's colour setter is one). */
    interface ConfigurationBuilder<T> {
    }
}
