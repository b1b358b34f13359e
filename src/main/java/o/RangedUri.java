/*
 * Describes a range of a resource addressed by a URI reference, and can join two ranges into one
 * when one ends where the other starts. A length of -1 is treated as open-ended: such a range
 * cannot be followed by another, and a merge that includes it keeps length -1. The fields are
 * final; the only mutable state is the cached hash.
 */
package o;

import androidx.media3.common.util.UriUtil;

public final class RangedUri {
    private int hashCache;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(String uri, long start, long length) {
        String str;
        // A null reference is stored as the empty string, so equals and hashCode can call methods
        // on it.
        if (uri == null) {
            str = "";
        } else {
            str = uri;
        }
        this.referenceUri = str;
        this.start = start;
        this.length = length;
    }

    public final RangedUri attemptMerge(RangedUri other, String baseUri) {
        // Both references are resolved against the same base before they are compared, so
        // differently written references to one target can still merge.
        String resolvedUri = UriUtil.resolve(baseUri, this.referenceUri);
        if (other != null) {
            if (!resolvedUri.equals(UriUtil.resolve(baseUri, other.referenceUri))) {
                return null;
            }
            // For example, start 0 length 100 followed by start 100 length 50 merges to start 0
            // length 150. If the second length is -1, the result is start 0 length -1.
            if (this.length != -1 && this.start + this.length == other.start) {
                return new RangedUri(resolvedUri, this.start, other.length == -1 ? -1 : this.length + other.length);
            }
            // The same check with the roles swapped, so the argument order does not matter.
            if (other.length != -1 && other.start + other.length == this.start) {
                return new RangedUri(resolvedUri, other.start, this.length == -1 ? -1 : other.length + this.length);
            }
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Computed once and cached; all inputs are final, so the cached value cannot go stale.
        if (this.hashCache == 0) {
            this.hashCache = ((((int) this.start) + 527) * 31 + ((int) this.length)) * 31 + this.referenceUri.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RangedUri other = (RangedUri) obj;
        if (this.start == other.start && this.length == other.length && this.referenceUri.equals(other.referenceUri)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("RangedUri(referenceUri=").append(this.referenceUri).append(", start=");
        append.append(this.start);
        append.append(", length=");
        append.append(this.length);
        return append.append(")").toString();
    }
}
