package o;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/** The app's request options: glide's, with other options merged in. */
public final class AppRequestOptions extends RequestOptions {
    public AppRequestOptions mergeFrom(BaseRequestOptions<?> other) {
        return (AppRequestOptions) apply(other);
    }
}
