package com.prirero.android.patched;

import java.io.Serializable;

/**
 * Serializable variant of BaseArrayMap. Keep serialVersionUID fixed so instances serialized
 * earlier still deserialize.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> implements Serializable {

    private static final long serialVersionUID = 3592750314939585933l;
}
