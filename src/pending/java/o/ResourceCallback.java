package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceCallback {
    Object getResource();

    /**
     * Failure path. onResourceReady is the success path and also carries the data source.
     */
    void onLoadFailed(GlideException glideException);

    void onResourceReady(LoadedResource<?> resource, DataSource dataSource);
}
