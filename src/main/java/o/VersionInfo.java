/*
 * Wraps a Version parsed from a string at construction; VERSION is parsed once at class load, and
 * asString returns the parsed value's toString.
 */
package o;

import core.Version;

public class VersionInfo {
    private static final VersionInfo VERSION = new VersionInfo("1.1.0");
    private final Version version;

    public VersionInfo(String versionString) {
        this.version = Version.Companion.parse(versionString);
    }

    public String asString() {
        return this.version.toString();
    }
}
