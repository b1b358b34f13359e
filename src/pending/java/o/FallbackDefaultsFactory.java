package o;

import com.bumptech.glide.Glide;

public final class FallbackDefaultsFactory implements Glide.effectTypeIsVoIP {
    private RequestHolder holder;
    private RequestDefaults defaults;

    public FallbackDefaultsFactory(RequestHolder holder, RequestDefaults defaults) {
        this.holder = holder;
        this.defaults = defaults;
    }

    @Override
    public final RequestDefaults effectTypeIsVoIP() {
        RequestDefaults defaults = this.defaults;
        return defaults == null ? new RequestDefaults() : defaults;
    }
}
