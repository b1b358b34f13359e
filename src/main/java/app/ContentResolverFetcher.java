/*
 * Glide data fetcher that loads a resource for one Uri through a ContentResolver. Subclasses
 * decide how the resource is opened (openData) and closed (close). loadData stores the opened
 * object in a field, and cleanup later hands that object to close, so cleanup only has work after
 * a load succeeded.
 */
package app;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentResolverFetcher<T> implements DataFetcher<T> {
    private final ContentResolver contentResolver;
    private T data;
    private final Uri uri;

    public ContentResolverFetcher(ContentResolver contentResolver, Uri uri) {
        super();
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    protected abstract void close(T data) throws IOException;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        T current = this.data;
        if (current == null) {
            return;
        }

        try {
            // IOException from close is swallowed, so cleanup never throws. The data field is not
            // cleared, so a second cleanup closes the same object again.
            this.close(current);
        } catch (IOException ignored) {
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super T> dataCallback) {
        try {
            // On FileNotFoundException the assignment is skipped, so data keeps its earlier value
            // (null if nothing was loaded) and cleanup does not call close.
            this.data = this.openData(this.uri, this.contentResolver);
            dataCallback.onDataReady(this.data);
        } catch (FileNotFoundException e) {
            dataCallback.onLoadFailed(e);
        }
    }

    protected abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
