package com.prirero.android.patched;

import java.io.Serializable;

import common.BaseArrayMap;

/**
 * Serializable variant of BaseArrayMap. Keep serialVersionUID fixed so instances serialized
 * earlier still deserialize.
 */
public class ArrayMap<K, V> extends BaseArrayMap<K, V> implements Serializable {

    private static final long serialVersionUID = 3592750314939585933l;
}
