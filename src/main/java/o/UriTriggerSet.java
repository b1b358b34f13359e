/*
 * Value type holding a set of URI entries, each a URI plus an enabled flag. Two instances are
 * equal when their sets hold equal entries. Because the flag is part of an entry's equality, the
 * same URI can appear twice, once enabled and once disabled.
 */
package o;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriTriggerSet {
    /**
     * Public and mutable: adding entries after this object is placed in a hash-based collection
     * changes its hash code.
     */
    public final Set<UriEntry> uris = new HashSet<>();

    public static final class UriEntry {
        public final boolean enabled;
        public final Uri uri;

        public UriEntry(Uri uri, boolean enabled) {
            this.uri = uri;
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            UriEntry uriEntry = (UriEntry) obj;
            // Entries match only when both the flag and the URI are equal.
            if (this.enabled != uriEntry.enabled || !this.uri.equals(uriEntry.uri)) {
                z = false;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // Mixes the URI hash with the flag; e.g. a URI hashing to 10 gives 311 when enabled
            // and 310 when disabled.
            return (this.uri.hashCode() * 31) + (this.enabled ? 1 : 0);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.uris.equals(((UriTriggerSet) obj).uris);
    }

    @Override
    public final int hashCode() {
        // Derived from the set alone, so it stays consistent with equals.
        return this.uris.hashCode();
    }
}
