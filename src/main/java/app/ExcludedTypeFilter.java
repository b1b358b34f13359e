/*
 * Rejects every ExcludedType instance and accepts all other objects, null included.
 */
package app;

public final class ExcludedTypeFilter
implements ObjectFilter {
    @Override
    public final boolean accept(Object object) {
        return !(object instanceof ExcludedType);
    }
}
