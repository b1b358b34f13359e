package app;

public class ModeResolver {
    public int resolveValue(final int mbr) {
        // When ModeOverrideQuirk is present, 2 becomes 1; all other values pass unchanged.
        return (QuirkRegistry.get(ModeOverrideQuirk.class) != null && mbr == 2) ? 1 : mbr;
    }
}
