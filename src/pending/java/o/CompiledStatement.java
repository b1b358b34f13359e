package o;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class CompiledStatement implements SqlProgram, SqlBinder {

    private final static int TYPE_NULL = 1;
    private final static int TYPE_LONG = 2;
    private final static int TYPE_DOUBLE = 3;
    private final static int TYPE_STRING = 4;
    private final static int TYPE_BLOB = 5;

    /**
     * Keyed by capacity, so at most one pooled statement exists per capacity. Releasing another
     * with the same capacity replaces it.
     */
    private static TreeMap<Integer,CompiledStatement> statementPool = new TreeMap<Integer, CompiledStatement>();

    /**
     * <p>
     * Gets an unused, cached statement with at least the requested capacity, or a new one.
     * </p><p>
     * Call {@link #release} when done, so the statement can be potentially re-used!
     * </p>
     * @return a previously used or a new statement
     */
    public static CompiledStatement obtain(String sql, int bindArgs) {
        synchronized (statementPool) {
            // Takes the smallest pooled capacity that is at least bindArgs. For example, a pool of
            // {2, 5, 9} and a request for 4 returns the statement with capacity 5.
            Map.Entry<Integer,CompiledStatement> entry = statementPool.ceilingEntry(bindArgs);

            // Reuse
            if (entry != null) {
                // Removed while holding the lock, so two callers never get the same instance.
                statementPool.remove(entry.getKey());
                CompiledStatement statement = entry.getValue();
                statement.sql = sql;
                statement.bindArgCount = bindArgs;
                return statement;
            }
        }

        // No unused instance available, create new one
        CompiledStatement statement = new CompiledStatement(bindArgs);
        statement.sql = sql;
        statement.bindArgCount = bindArgs;
        return statement;
    }

    private final int[] bindTypes;
    final long[] bindLongs;
    final double[] bindDoubles;
    final String[] bindStrings;
    final byte[][] bindBlobs;
    private volatile String sql;
    final int capacity;
    private int bindArgCount;

    private CompiledStatement(int capacity) {
        this.capacity = capacity;
        // Slot 0 is unused because bind indexes are 1-based. Capacity 3 allocates 4 slots for
        // indexes 1 to 3.
        int size = capacity + 1;

        // Create holders for the variable number of actual binds
        bindTypes = new int[size];
        bindLongs = new long[size];
        bindDoubles = new double[size];
        bindStrings = new String[size];
        bindBlobs = new byte[size][];
    }

    /**
     * Releases this compiled statement into the cache. When the cache holds more than 15 statements,
     * the ones with the largest capacities are dropped until 10 remain.
     */
    public final void release() {
        // We simply keep a pool of compiled statement
        synchronized (statementPool) {
            statementPool.put(capacity, this);
            if (statementPool.size() > 15) {
                // For example, 16 entries remove the 6 largest capacities, leaving 10. This may
                // include the statement just released.
                int toRemove = statementPool.size() - 10;
                Iterator<Integer> keysToRemove = statementPool.descendingKeySet().iterator();
                while (toRemove > 0) {
                    keysToRemove.next();
                    keysToRemove.remove();
                    toRemove--;
                }
            }
        }
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final int getBindCount() {
        return bindArgCount;
    }

    @Override
    public final void bindTo(SqlBinder binder) {
        // Types are not cleared on reuse, so every index from 1 to bindArgCount must be bound
        // again. Type 0, never bound, is skipped.
        for (int i = 1; i <= bindArgCount; i++) {
            switch (bindTypes[i]) {
                case TYPE_NULL:
                    binder.bindNull(i);
                    break;
                case TYPE_LONG:
                    binder.bindLong(i, bindLongs[i]);
                    break;
                case TYPE_DOUBLE:
                    binder.bindDouble(i, bindDoubles[i]);
                    break;
                case TYPE_STRING:
                    binder.bindString(i, bindStrings[i]);
                    break;
                case CompiledStatement.TYPE_BLOB:
                    binder.bindBlob(i, bindBlobs[i]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void close() {
        // Do nothing. Statements are pooled and re-used through release()
    }

    @Override
    public final void bindNull(int index) {
        // An index above capacity throws ArrayIndexOutOfBoundsException.
        bindTypes[index] = TYPE_NULL;
    }

    @Override
    public final void bindLong(int index, long value) {
        bindTypes[index] = TYPE_LONG;
        bindLongs[index] = value;
    }

    @Override
    public final void bindDouble(int index, double value) {
        bindTypes[index] = TYPE_DOUBLE;
        bindDoubles[index] = value;
    }

    @Override
    public final void bindString(int index, String value) {
        bindTypes[index] = TYPE_STRING;
        bindStrings[index] = value;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        bindTypes[index] = TYPE_BLOB;
        bindBlobs[index] = value;
    }

}
