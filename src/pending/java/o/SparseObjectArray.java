/*
 * Maps int keys to objects using two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size slots. Removal only marks a slot with a shared sentinel and sets a
 * flag. gc() later slides live entries left, and every index-based accessor runs it first so
 * positions match live entries. put inserts by shifting the tail right, reusing a marked slot at
 * the insertion point when there is one, and grows the arrays through ArrayHelpers.idealSize.
 * append skips the search when the key is above the last one.
 */
package o;

public class SparseObjectArray<E> implements Cloneable {
    // Marker for removed slots; they are compacted lazily by gc().
    private static final Object DELETED = new Object();
    /**
     * Set when at least one slot below size holds DELETED; cleared by gc() and clear().
     */
    private boolean garbage;
    /**
     * Sorted ascending over indices 0..size-1; slots at size and beyond are spare capacity.
     */
    private int[] keys;
    /**
     * Count of used slots, including slots marked DELETED until gc() removes them.
     */
    private int size;
    private Object[] values;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public SparseObjectArray() {
        this(10);
    }

    /**
     * A capacity of 0 shares the empty arrays from ArrayHelpers, so the first insert grows them;
     * any other value is rounded by idealSize.
     */
    public SparseObjectArray(int paramInt) {
        this.garbage = false;
        if (paramInt == 0)
        {
            this.keys = ArrayHelpers.EMPTY_INTS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
            return;
        }
        paramInt = ArrayHelpers.idealSize(paramInt);
        this.keys = new int[paramInt];
        this.values = new Object[paramInt];
    }

    public SparseObjectArray<E> copy() {
        try {
            // super.clone() copies fields shallowly, so both arrays are cloned to keep the copy's
            // storage separate; the stored values themselves are shared.
            SparseObjectArray<E> localSparseObjectArray = (SparseObjectArray<E>) super.clone();
            localSparseObjectArray.keys = ((int[]) this.keys.clone());
            localSparseObjectArray.values = ((Object[]) this.values.clone());
            return localSparseObjectArray;
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            // Unreachable in practice because the class implements Cloneable.
            throw new AssertionError(localCloneNotSupportedException);
        }
    }

    public E get(int paramInt) {
        return get(paramInt, (null));
    }

    /**
     * Searches only the first size slots; a hit whose value is DELETED counts as absent and yields
     * the default.
     */
    public E get(int paramInt, E paramE) {
        paramInt = ArrayHelpers.binarySearch(this.keys, this.size, paramInt);
        if ((paramInt >= 0) && (this.values[paramInt] != DELETED)) {
            return (E) this.values[paramInt];
        }
        return paramE;
    }

    public void delete(int paramInt) {
        paramInt = ArrayHelpers.binarySearch(this.keys, this.size, paramInt);
        // The key stays in keys, so a later put of the same key finds it and overwrites the marked
        // slot in place.
        if ((paramInt >= 0) && (this.values[paramInt] != DELETED)) {
            this.values[paramInt] = DELETED;
            this.garbage = true;
        }
    }

    /**
     * Takes a raw slot index and runs no gc first, so the index refers to the current layout,
     * marked slots included.
     */
    public void removeAt(int paramInt) {
        if (this.values[paramInt] != DELETED) {
            this.values[paramInt] = DELETED;
            this.garbage = true;
        }
    }

    public E replace(int paramInt, E paramE) {
        // indexOfKey compacts first, so a non-negative index is always a live entry; null is
        // returned when the key is absent and nothing is stored.
        paramInt = indexOfKey(paramInt);
        if (paramInt >= 0) {
            Object localObject = this.values[paramInt];
            this.values[paramInt] = paramE;
            return (E) localObject;
        }
        return null;
    }

    // Compacts the arrays by dropping slots marked as DELETED.
    private void gc() {
        // Two-pointer compaction: i scans every used slot and j is the next write position.
        // Example: values [A, DEL, B] moves B to slot 1, nulls slot 2 and sets size to 2.
        int k = this.size;
        int j = 0;
        int[] arrayOfInt = this.keys;
        Object[] arrayOfObject = this.values;
        for (int i = 0; i < k; i++) {
            Object localObject = arrayOfObject[i];
            if (localObject != DELETED) {
                if (i != j) {
                    arrayOfInt[j] = arrayOfInt[i];
                    arrayOfObject[j] = localObject;
                    // Nulling the vacated slot stops the array from keeping a reference past size.
                    arrayOfObject[i] = null;
                }
                j++;
            }
        }
        this.garbage = false;
        this.size = j;
    }

    public void put(int paramInt, E paramE) {
        int i = ArrayHelpers.binarySearch(this.keys, this.size, paramInt);
        if (i >= 0) {
            this.values[i] = paramE;
        } else {
            // A negative search result encodes the insertion point as its complement.
            i ^= (0xFFFFFFFF);
            // A marked slot at the insertion point can be overwritten directly, since the new key
            // falls between the same neighbours and order is kept.
            if ((i >= this.size) || (this.values[i] != DELETED)) {
                int j;
                // Compacting when full may free room without growing; it moves entries, so the
                // insertion point is searched again.
                if (this.garbage && this.size >= this.keys.length) {
                    gc();
                    j = ArrayHelpers.binarySearch(this.keys, this.size, paramInt);
                    i = j ^ (0xFFFFFFFF);
                }
                if (this.size >= this.keys.length) {
                    j = ArrayHelpers.idealSize(this.size + 1);
                    int[] arrayOfInt = new int[j];
                    Object[] arrayOfObject = new Object[j];
                    System.arraycopy(this.keys, 0, arrayOfInt, 0, this.keys.length);
                    System.arraycopy(this.values, 0, arrayOfObject, 0, this.values.length);
                    this.keys = arrayOfInt;
                    this.values = arrayOfObject;
                }
                // Shifts the tail one slot right to open index i. Example: size 3 and i 1 move
                // slots 1..2 to 2..3.
                j = this.size - i;
                if (j != 0) {
                    System.arraycopy(this.keys, i, this.keys, i + 1, j);
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                }
                this.keys[i] = paramInt;
                this.values[i] = paramE;
                this.size += 1;
            } else {
                this.keys[i] = paramInt;
                this.values[i] = paramE;
            }
        }
    }

    public void append(int paramInt, E paramE) {
        // A key not above the current last key falls back to put, which keeps the order and
        // overwrites an existing key.
        if ((this.size != 0) && (paramInt <= this.keys[(this.size - 1)])) {
            put(paramInt, paramE);
        } else {
            if ((this.garbage) && (this.size >= this.keys.length)) {
                gc();
            }
            int i = this.size;
            if (i >= this.keys.length) {
                int j = ArrayHelpers.idealSize(i + 1);
                int[] arrayOfInt = new int[j];
                Object[] arrayOfObject = new Object[j];
                System.arraycopy(this.keys, 0, arrayOfInt, 0, this.keys.length);
                System.arraycopy(this.values, 0, arrayOfObject, 0, this.values.length);
                this.keys = arrayOfInt;
                this.values = arrayOfObject;
            }
            this.keys[i] = paramInt;
            this.values[i] = paramE;
            i++;
            this.size = i;
        }
    }

    public int size() {
        // Index-based accessors compact first so that indices 0..size-1 refer only to live
        // entries.
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public int keyAt(int paramInt) {
        if (this.garbage) {
            gc();
        }
        return this.keys[paramInt];
    }

    public E valueAt(int paramInt) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[paramInt];
    }

    public int indexOfKey(int paramInt) {
        if (this.garbage) {
            gc();
        }
        return ArrayHelpers.binarySearch(this.keys, this.size, paramInt);
    }

    public int indexOfValue(E paramE) {
        if (this.garbage) {
            gc();
        }
        // Compares by reference (==), not equals, and returns the first matching index.
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] == paramE) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        int j = this.size;
        Object[] arrayOfObject = this.values;
        // Only values are nulled to release references; stale keys are unreachable once size is 0.
        for (int i = 0; i < j; i++) {
            arrayOfObject[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public boolean containsKey(int paramInt) {
        return indexOfKey(paramInt) >= 0;
    }

    public boolean containsValue(E o) {
        return indexOfValue(o) >= 0;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // size() runs gc first, so the loop sees only live entries; the builder is presized at 28
        // chars per entry.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder localStringBuilder = new StringBuilder(this.size * 28);
        localStringBuilder.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                localStringBuilder.append(", ");
            }
            localStringBuilder.append(keyAt(i));
            localStringBuilder.append('=');
            Object localObject = valueAt(i);
            // A map that holds itself prints a placeholder instead of recursing into its own
            // toString.
            if (localObject != this) {
                localStringBuilder.append(localObject);
            } else {
                localStringBuilder.append("(this Map)");
            }
        }
        localStringBuilder.append('}');
        return localStringBuilder.toString();
    }
}
