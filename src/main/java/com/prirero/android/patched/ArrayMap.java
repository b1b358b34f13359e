package com.prirero.android.patched;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable variant of BaseArrayMap: the superclass is not serializable, so writeObject writes
 * the entries and readObject puts them back. Keep serialVersionUID fixed so instances serialized
 * in this form still deserialize.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> implements Serializable {

    private static final long serialVersionUID = 3592750314939585933l;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(new HashMap<>(this));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        putAll((Map<K, V>) in.readObject());
    }
}
