package app;

/** The table of character mappings CharSequenceLookup reads by reflection (none here). */
public final class CharMappingTable {
    private CharMappingTable() {
    }
}
