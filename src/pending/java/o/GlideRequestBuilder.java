package o;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideRequestBuilder extends BaseRequestManager {
    public GlideRequestBuilder(Glide glide, RequestTracking requestTracker, TargetTracking targetTracker, Context context) {
        super(glide, requestTracker, targetTracker, context);
    }

    @Override
    public final void setRequestOptions(RequestOptionsBase requestOptions) {
        // Other option types are merged into a new AppRequestOptions, so super only ever receives
        // AppRequestOptions.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().mergeFrom(requestOptions));
        }
    }

    /**
     * Every request built here is an AppRequest sharing this manager's Glide and context.
     */
    @Override
    public final RequestBuilderBase createRequest(Class cls) {
        return new AppRequest(this.glide, this, cls, this.context);
    }
}
