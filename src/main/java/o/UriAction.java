/*
 * Action that carries a URI string and reports ActionType.URI. equals and hashCode use only uri,
 * and a null uri is handled in both.
 */
package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public final class UriAction extends BaseAction {
    public final String uri;

    public UriAction(String uri) {
        this.uri = uri;
    }

    @Override
    public final ActionType getType() {
        return ActionType.URI;
    }

    /**
     * A null uri hashes to 0, and equals treats two null uris as equal, so the two methods stay
     * consistent.
     */
    @Override
    public final int hashCode() {
        String uri = this.uri;
        return uri != null ? uri.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriAction)) {
            return false;
        }
        String thisUri = this.uri;
        String otherUri = ((UriAction) obj).uri;
        return thisUri != null ? thisUri.equals(otherUri) : otherUri == null;
    }

    @Override
    public final String toString() {
        return com.pspdfkit.internal.v.a("UriAction{uri='").append(this.uri).append('\'').append('}').toString();
    }

    /**
     * Passes the list to the base constructor; the list takes no part in equals, hashCode or
     * toString.
     */
    public UriAction(String uri, List<BaseAction> list) {
        super(list);
        this.uri = uri;
    }
}
