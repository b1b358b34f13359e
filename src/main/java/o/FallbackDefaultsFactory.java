/*
 * Supplies Glide request options: the defaults given at construction, or a new RequestOptions when
 * those are null.
 */
package o;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class FallbackDefaultsFactory implements Glide.RequestOptionsFactory {
    private GlideBuilder holder;
    private RequestOptions defaults;

    public FallbackDefaultsFactory(GlideBuilder holder, RequestOptions defaults) {
        this.holder = holder;
        this.defaults = defaults;
    }

    @Override
    public final RequestOptions build() {
        // With null defaults, each call returns a new instance, so callers never share one;
        // non-null defaults are returned as the same object every time.
        RequestOptions defaults = this.defaults;
        return defaults == null ? new RequestOptions() : defaults;
    }
}
