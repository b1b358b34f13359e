/*
 * Pairs two conversion functions that map a value to its MappableEntity form and back.
 */
package app;

import kotlin.jvm.functions.Function1;

public interface EntityMapper<T, V extends MappableEntity> {
    Function1<V, T> fromEntity();

    Function1<T, V> toEntity();
}
