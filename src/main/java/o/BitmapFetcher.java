/*
 * Coil fetcher that turns a Bitmap already held in memory into an image result without any I/O.
 * The Factory builds one fetcher per request from the request data and Options, and fetch wraps
 * the bitmap in a drawable using the resources of the Options context.
 */
package o;

import coil.fetch.Fetcher;
import coil.fetch.FetchResult;
import coil.fetch.DrawableResult;
import coil.request.Options;
import coil.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import coil.decode.DataSource;

import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements Fetcher {
    private final Bitmap bitmap;
    private final Options options;

    public BitmapFetcher(Bitmap bitmap, Options options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation) {
        // The result is returned at once; the continuation is never used because nothing here
        // suspends.
        android.graphics.drawable.Drawable bitmapDrawable = new BitmapDrawable(this.options.getContext().getResources(), this.bitmap);
        DataSource dataSource = DataSource.MEMORY;
        // The false flag marks the drawable as not sampled, and MEMORY reports that no disk or
        // network load happened.
        return new DrawableResult(bitmapDrawable, false, dataSource);
    }

    public static final class Factory implements Fetcher.Factory {
        @Override
        public final Fetcher create(Object obj, Options options, ImageLoader imageLoader) {
            // The cast means this factory only works for requests whose data is a Bitmap.
            return new BitmapFetcher((Bitmap) obj, options);
        }
    }
}
