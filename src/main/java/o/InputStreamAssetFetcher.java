/*
 * Opens an Android asset as an InputStream for Glide's AssetPathFetcher, which calls loadResource
 * to open the path and close to release the stream afterwards.
 */
package o;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamAssetFetcher extends AssetPathFetcher {
    @Override
    protected final void close(Object data) throws IOException {
        ((InputStream)data).close();
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    public InputStreamAssetFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    protected final Object loadResource(AssetManager assetManager, String path) throws IOException {
        return assetManager.open(path);
    }
}
