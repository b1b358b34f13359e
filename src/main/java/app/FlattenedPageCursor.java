/*
 * Abstract base for a read-only Android cursor. Subclasses supply getCount, getColumnNames,
 * getString and getLong, and this class handles positioning, observer wiring and an optional
 * per-row value cache. Every move method goes through moveToPosition. It clamps targets outside
 * the rows, asks onMove, and, when keyColumn is set, records the new row's key so isCachedColumn
 * and getCachedValue can find that row's entry in cache. setNotificationUri registers a
 * DownstreamObserver with the resolver, which re-dispatches each change to this cursor's content
 * observers. deactivate and close unregister it, requery registers it again, and data-set
 * observers hear of each of these steps.
 */
package app;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObservable;
import android.database.ContentObserver;
import android.database.CrossProcessCursor;
import android.database.CursorWindow;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import android.database.CursorIndexOutOfBoundsException;

/**
 * Base cursor that keeps track of its position, its observers, its extras and a per-row value cache.
 */
public abstract class FlattenedPageCursor implements CrossProcessCursor, android.database.Cursor {

    /**
     * A DownstreamObserver holds the cursor through a weak reference and forwards content changes
     * to the content observers registered on that cursor.
     */
    protected static final class DownstreamObserver extends ContentObserver {

        /**
         * Weak, so the resolver's hold on this observer does not keep the cursor alive; once the
         * cursor is collected, onChange does nothing.
         */
        private WeakReference<FlattenedPageCursor> downstreamRef;
        
        public DownstreamObserver(final FlattenedPageCursor downstream) {
            // No handler is given, so onChange runs directly on the thread that delivers the
            // notification instead of being posted.
            super(null);
            downstreamRef = new WeakReference<>(downstream);
        }
        
        @Override
        public final boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public final void onChange(final boolean selfChange) {
            final FlattenedPageCursor downstream;
            downstream = downstreamRef.get();
            if (downstream != null) {
                // Takes the same lock as setNotificationUri, so forwarding does not interleave
                // with swapping the observer; the change always goes out with selfChange false,
                // whatever arrived.
                synchronized (downstream.lock) {
                    downstream.contentObservable.dispatchChange(false);
                    Uri uri = downstream.notificationUri;
                }
            }

        }
    }

    /**
     * Told of requery through notifyChanged and of deactivate or close through notifyInvalidated.
     */
    public DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * Receives changes forwarded by DownstreamObserver; close empties it with unregisterAll.
     */
    ContentObservable contentObservable = new ContentObservable();
    private ContentResolver contentResolver;
    private ContentObserver notifyObserver;
    /**
     * True while notifyObserver is registered with the resolver, so requery registers it again
     * only after deactivate or close, and finalize unregisters it only while it is still
     * registered.
     */
    private boolean registered;
    Uri notificationUri;
    private boolean closed = false;
    final Object lock = new Object();

    private Bundle extras = Bundle.EMPTY;

    /**
     * -1 means before the first row and getCount() means after the last; only moveToPosition moves
     * it in this class.
     */
    public int position = -1;
    /**
     * Column whose long value identifies a row for cache lookups; -1 turns off both key tracking
     * and the cache.
     */
    public int keyColumn = -1;
    /**
     * Key of the current row, read after each successful move; it stays null until the first move
     * with keyColumn set.
     */
    private Long keyValue = null;
    /**
     * Row key to a map of column name to value for that row, read through isCachedColumn and
     * getCachedValue.
     */
    protected HashMap<java.lang.Long, Map<String, Object>> cache;

    /**
     * Returns the window holding the data of this cursor.
     *
     * @return The cursor window, or null in this base implementation.
     */
    public CursorWindow createCursorWindow() {
        return null;
    }

    public FlattenedPageCursor() {
        cache = new HashMap<>();
    }

    @Override
    public CursorWindow getWindow() {
        return createCursorWindow();
    }

    @Override
    public boolean requery() {
        // Registers again only when setNotificationUri installed an observer that deactivate or
        // close then unregistered; without one, this only notifies the data-set observers.
        if (notifyObserver != null && !registered) {
            contentResolver.registerContentObserver(notificationUri, true, notifyObserver);
            registered = true;
        }
        dataSetObservable.notifyChanged();
        return true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Leaves position and cache as they are; since all content observers are dropped here,
        // unregisterContentObserver skips its work once the cursor is closed.
        closed = true;
        contentObservable.unregisterAll();
        if (notifyObserver != null) {
            contentResolver.unregisterContentObserver(notifyObserver);
            registered = false;
        }
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        String result = getString(columnIndex);
        if (result != null) {
            char[] data = buffer.data;
            // Reuses the caller's array when it is large enough, so for example a 5-char string
            // copied into a 10-char array fills indexes 0 to 4 and sets sizeCopied to 5.
            if (data == null || data.length < result.length()) {
                buffer.data = result.toCharArray();
            } else {
                result.getChars(0, result.length(), data, 0);
            }
            buffer.sizeCopied = result.length();
        } else {
            // A null value is reported as zero characters copied, and the old array is kept.
            buffer.sizeCopied = 0;
        }
    }

    @Override
    public void deactivate() {
        // Unlike close, this keeps the content observers and leaves closed false, so requery can
        // register the observer again.
        if (notifyObserver != null) {
            contentResolver.unregisterContentObserver(notifyObserver);
            registered = false;
        }
        dataSetObservable.notifyInvalidated();
    }

    @Override
    public void fillWindow(int position, CursorWindow window) {
        // The platform helper reads rows through this cursor's own move and getter methods.
        android.database.DatabaseUtils.cursorFillWindow(this, position, window);
    }

    @Override
    public abstract int getCount();

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final boolean moveToPosition(int position) {
        // Count is read once here; for example, with count 3 a target of 5 leaves position at 3,
        // after last, and returns false.
        final int count = getCount();
        // Make sure position isn't past the end of the cursor
        if (position >= count) {
            this.position = count;
            return false;
        }

        // Make sure position isn't before the beginning of the cursor
        if (position < 0) {
            this.position = -1;
            return false;
        }

        // Check for no-op moves, and skip the rest of the work for them
        if (position == this.position) {
            return true;
        }

        // Move and check for overrun.
        boolean okay = onMove(this.position, position);
        // A refused move leaves the cursor before the first row, not at the row it was on.
        if (okay == false) {
            this.position = -1;
        } else {
            this.position = position;
            if (keyColumn != -1) {
                // Runs after position is updated, because getLong must read the new row.
                keyValue = getLong(keyColumn);
            }
        }
        return okay;
    }

    @Override
    public final boolean move(int offset) {
        return moveToPosition(position + offset);
    }

    @Override
    public final boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public final boolean moveToLast() {
        // On an empty cursor the target is -1, so the position becomes -1 and the call returns
        // false.
        return moveToPosition(getCount() - 1);
    }

    @Override
    public final boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public final boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public final boolean isFirst() {
        return position == 0 && getCount() != 0;
    }

    @Override
    public final boolean isLast() {
        final int columnCount = getCount();
        return position == (columnCount - 1) && columnCount != 0;
    }

    @Override
    public final boolean isBeforeFirst() {
        final int count = getCount();
        // An empty cursor counts as both before first and after last.
        return (count == 0) || (position == -1);
    }

    @Override
    public final boolean isAfterLast() {
        final int count = getCount();
        return (count == 0) || (position == getCount());
    }

    @Override
    public int getColumnIndex(String columnName) {
        // Drops a qualifier, so "notes.title" looks up "title"; names match case-insensitively and
        // the first match wins.
        final int lastDot = columnName.lastIndexOf('.');
        final String lookup = lastDot == -1 ? columnName : columnName.substring(lastDot + 1);
        final String[] columnNames = getColumnNames();
        for (int i = 0, length = columnNames.length; i < length; ++i) {
            if (columnNames[i].equalsIgnoreCase(lookup)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        final int index = getColumnIndex(columnName);
        if (index < 0) {
            throw new IllegalArgumentException("column '" + columnName + "' does not exist");
        }
        return index;
    }

    @Override
    public String getColumnName(int columnIndex) {
        // No range check here, so an index outside the column array throws
        // ArrayIndexOutOfBoundsException.
        return getColumnNames()[columnIndex];
    }

    @Override
    public abstract String[] getColumnNames();

    @Override
    public int getColumnCount() {
        return getColumnNames().length;
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        // Subclasses that hold blob data must override this.
        throw new UnsupportedOperationException("getBlob is not supported");
    }

    @Override
    public abstract String getString(int columnIndex);

    @Override
    public abstract long getLong(int columnIndex);

    @Override
    public void registerContentObserver(ContentObserver observer) {
        contentObservable.registerObserver(observer);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        // After close, unregisterAll has already removed every observer, and Observable throws
        // IllegalStateException for an observer that is not registered.
        if (!closed) {
            contentObservable.unregisterObserver(observer);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        // Any previous observer is unregistered before a new DownstreamObserver is registered for
        // the URI and its descendants.
        synchronized (lock) {
            notificationUri = uri;
            contentResolver = cr;
            if (notifyObserver != null) {
                contentResolver.unregisterContentObserver(notifyObserver);
            }
            notifyObserver = new DownstreamObserver(this);
            this.contentResolver.registerContentObserver(notificationUri, true, notifyObserver);
            registered = true;
        }
    }

    @Override
    public Uri getNotificationUri() {
        return this.notificationUri;
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return false;
    }

    @Override
    public void setExtras(Bundle extras) {
        // A null argument becomes Bundle.EMPTY, so getExtras never returns null.
        this.extras = extras == null ? Bundle.EMPTY : extras;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public Bundle respond(Bundle extras) {
        return Bundle.EMPTY;
    }

    /**
     * This method is called when the position pointer of this cursor moves to another row.
     * The default implementation always allows the move.
     *
     * @param oldPosition The position we're leaving
     * @param newPosition The position we're moving to
     * @return <code>true</code> if the move is successful, <code>false</code>
     * otherwise
     */
    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // Subclasses override this to load the target row; returning false leaves the cursor
        // before the first row.
        return true;
    }

    protected final boolean isCachedColumn(int column) {
        // The cache is consulted only when keyColumn is set and the cache is not empty; a row
        // whose map lacks the column is read the normal way.
        if (keyColumn != -1 && cache.size() > 0) {
            final Map<String, Object> map = cache.get(keyValue);
            if (map != null && map.containsKey(getColumnNames()[column])) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Requires isCachedColumn(column) to be true for the current row; otherwise cache.get returns
     * null and this throws NullPointerException.
     */
    protected final Object getCachedValue(int column) {
        return cache.get(keyValue).get(getColumnNames()[column]);
    }

    /**
     * Throws a {@link CursorIndexOutOfBoundsException} if the cursor is before the first
     * or after the last row.
     */
    protected void checkPosition() {
        // With a count of 4, positions -1 and 4 throw, while 0 to 3 pass.
        if (-1 == position || getCount() == position) {
            throw new CursorIndexOutOfBoundsException(position, getCount());
        }
    }

    @Override
    public void finalize() {
        if (notifyObserver != null && registered) {
            contentResolver.unregisterContentObserver(notifyObserver);
        }
    }

}
