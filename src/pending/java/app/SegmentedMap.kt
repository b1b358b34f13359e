/*
 * Hands the base iterator the builder plus eight EntryNodeIterator instances producing Map.Entry
 * values.
 */
package app

public class SegmentedMap<K, V> public constructor(
    builder: MapBuilder<K, V>
) : MapBuilderBaseIterator<K, V, Map.Entry<K, V>>(
    builder,
    Array<NodeIterator<K, V, Map.Entry<K, V>>>(8) { EntryNodeIterator() }
)
