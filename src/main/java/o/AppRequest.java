/*
 * A Glide RequestBuilder of the app's own type that adds no behaviour; its constructor hands all
 * four arguments unchanged to the superclass.
 */
package o;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** A request built by the app's request manager. */
public final class AppRequest<T> extends RequestBuilder<T> {
    public AppRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
