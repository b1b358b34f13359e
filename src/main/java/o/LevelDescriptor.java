/*
 * Immutable value of a name, a description, a mode and a level, compared and hashed by all four
 * fields.
 */
package o;

import java.util.Arrays;

public final class LevelDescriptor {

    public final String name;
    public final String description;
    public final int mode;
    public final int level;

    public LevelDescriptor(String name, String description, int mode, int level) {
        this.name = name;
        this.description = description;
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LevelDescriptor)) {
            return false;
        }
        LevelDescriptor flashState = (LevelDescriptor) obj;
        // The int fields are compared first, so the string checks run only when both match.
        if (this.mode != flashState.mode || this.level != flashState.level) {
            return false;
        }
        String str = this.name;
        String str2 = flashState.name;
        // The identity check also covers two null names; a null name never equals a non-null one.
        if (str != str2) {
            if (str != null && str.equals(str2)) {
            } else {
                return false;
            }
        }
        String str3 = this.description;
        String str4 = flashState.description;
        // Same null rule as for names: both null counts as equal.
        if (str3 == str4 || (str3 != null && str3.equals(str4))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields as equals, so equal descriptors get equal hashes; null
        // strings are allowed here.
        return Arrays.hashCode(new Object[]{this.name, this.description, Integer.valueOf(this.mode), Integer.valueOf(this.level)});
    }
}
