/*
 * Keeps, for each integer key, a set of weakly held observers, and creates the set the first time
 * that key is used.
 */
package o;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WebSocketReaderFrameCallback {

    private HashMap<Integer, HashSet<WeakReference<Observer>>> listeners = new HashMap<>();
    private SparseIntArray sparseCounts = new SparseIntArray();

    public interface Observer {
    }

    public final void addObserver(int i, Observer observer) {
        HashSet<WeakReference<Observer>> hashSet = this.listeners.get(Integer.valueOf(i));
        if (hashSet == null) {
            hashSet = new HashSet<>();
            this.listeners.put(Integer.valueOf(i), hashSet);
        }
        // Each call wraps the observer in a new WeakReference, which compares by identity. Adding
        // the same observer twice therefore stores two entries.
        hashSet.add(new WeakReference<>(observer));
    }
}
