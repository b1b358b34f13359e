/*
 * Ordered list of Value items that is itself a Value. Adds turn null into NullValue.INSTANCE and
 * strings into TextValue, so the list holds no nulls from these methods. Each scalar getter works
 * only when exactly one item is held and delegates to that item.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueList extends Value implements Iterable<Value> {
    public final java.util.List<Value> values;

    public ValueList() {
        values = new ArrayList<Value>();
    }

    /**
     * The capacity only sizes the backing ArrayList at first; the list still grows past it.
     */
    public ValueList(int capacity) {
        values = new ArrayList<Value>(capacity);
    }

    public void add(String value) {
        values.add(value == null ? NullValue.INSTANCE : new TextValue(value));
    }

    public void add(Value value) {
        if (value == null) {
            value = NullValue.INSTANCE;
        }
        values.add(value);
    }

    /**
     * Appends the other list's items in order; a null argument throws NullPointerException.
     */
    public void addAll(ValueList value) {
        values.addAll(value.values);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public Iterator<Value> iterator() {
        return values.iterator();
    }

    @Override
    public Number getAsNumber() {
        // Exactly one item is required: with 0 or 3 items this throws IllegalStateException.
        if (values.size() == 1) {
            return values.get(0).getAsNumber();
        }
        throw new IllegalStateException();
    }

    @Override
    public String getAsString() {
        // Same single-item rule as getAsNumber.
        if (values.size() == 1) {
            return values.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    @Override
    public long getAsLong() {
        if (values.size() == 1) {
            return values.get(0).getAsLong();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getAsInt() {
        if (values.size() == 1) {
            return values.get(0).getAsInt();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean getAsBoolean() {
        if (values.size() == 1) {
            return values.get(0).getAsBoolean();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object value) {
        // Equal to itself or to another ValueList with equal items in the same order; hashCode
        // uses the same list, keeping the two consistent.
        return value == this || value instanceof ValueList && ((ValueList) value).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
