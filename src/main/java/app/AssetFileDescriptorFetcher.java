/*
 * Opens a content URI as a read-only AssetFileDescriptor for Glide's local-URI fetch path. The
 * base LocalUriFetcher calls loadResource with the stored resolver and URI and passes the
 * descriptor on as data. It later hands that same object back to close, and getDataClass tells the
 * loader which type it yields.
 */
package app;

import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends LocalUriFetcher {
    @Override
    protected final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    protected final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens the URI read-only. A null descriptor from the resolver becomes a
        // FileNotFoundException, so callers see a failed load instead of null data.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        throw new FileNotFoundException("FileDescriptor is null for: ".concat(String.valueOf(uri)));
    }

    @Override
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
