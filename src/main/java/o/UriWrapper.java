/*
 * Event subclass that carries one Uri, set once in its constructor.
 */
package o;

import android.net.Uri;

public final class UriWrapper extends Events.Event {
    final Uri uri;

    public UriWrapper(Uri uri) {
        this.uri = uri;
    }
}
