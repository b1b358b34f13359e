/*
 * Value object wrapping a non-null encoding name; equality and hashing depend on the name alone.
 */
package o;

public final class EncodingName {
    public final String name;

    public static EncodingName of(String str) {
        return new EncodingName(str);
    }

    public EncodingName(String str) {
        // Rejecting null here lets equals and hashCode use name without null checks.
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) obj).name);
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the string hash; equal names still give equal hashes, which keeps
        // hashCode consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
