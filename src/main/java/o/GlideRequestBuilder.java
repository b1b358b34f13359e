/*
 * Glide RequestManager that keeps the options it stores in the AppRequestOptions type and creates
 * AppRequest builders for every as(...) request, so requests through this manager use those
 * subclasses.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestBuilder extends RequestManager {
    public GlideRequestBuilder(Glide glide, Lifecycle requestTracker, RequestManagerTreeNode targetTracker, Context context) {
        super(glide, requestTracker, targetTracker, context);
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are passed through unchanged; any other
        // options are merged into a fresh AppRequestOptions first.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().mergeFrom(requestOptions));
        }
    }

    @Override
    public final <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Passing this manager into the builder links each AppRequest back to it.
        return new AppRequest<>(this.glide, this, cls, this.context);
    }
}
