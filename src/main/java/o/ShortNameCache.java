/*
 * Immutable holder that pairs a ShortNameMap with an ExpirySetting, both exposed as public final
 * fields and set once in the constructor.
 */
package o;

public final class ShortNameCache {
    public final ShortNameMap shortNames;
    public final ExpirySetting expiry;

    public ShortNameCache(ShortNameMap shortNameMap, ExpirySetting expirySetting) {
        this.shortNames = shortNameMap;
        this.expiry = expirySetting;
    }
}
