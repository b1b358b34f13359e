package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;

/** A web page, or a live stream when it names one. */
public class WebViewNavDoc extends NavDoc {
    private static final long serialVersionUID = 7261530902761193416L;

    @JsonProperty("url")
    private String url;

    @JsonProperty("live_stream_id")
    private String liveStreamId;

    @JsonProperty("page_params")
    private Map<String,Object> pageParams;

    @JsonProperty("request_headers")
    private Map<String,String> requestHeaders;

    @JsonProperty("webview_redirect_allowed")
    private boolean webviewRedirectAllowed;

    @JsonProperty("on_load_js")
    private String onLoadJs;

    @JsonProperty("will_appear_js")
    private String willAppearJs;

    @JsonProperty("did_appear_js")
    private String didAppearJs;

    @JsonProperty("will_disappear_js")
    private String willDisappearJs;

    @JsonProperty("did_disappear_js")
    private String didDisappearJs;

    /** Whether the person registers before joining (a breakout is offered only once registered). */
    @JsonProperty("can_register")
    private boolean canRegister;

    /** The video breakout the page joins: its "id" and what else the node tells of it. */
    @JsonProperty("video_breakout")
    private Map<String, Object> videoBreakout = new java.util.HashMap<>();

    @JsonProperty("video_breakout_id")
    private String videoBreakoutId;

    /** The same as isWebviewRedirectAllowed, under the name the breakout view model reads. */
    public boolean getWebviewRedirectAllowed() {
        return webviewRedirectAllowed;
    }

    public boolean getCanRegister() {
        return canRegister;
    }

    public Map<String, Object> getVideoBreakout() {
        return videoBreakout;
    }

    public String getVideoBreakoutId() {
        return videoBreakoutId;
    }

    public String getUrl() {
        return url;
    }

    public String getLiveStreamId() {
        return liveStreamId;
    }

    public Map<String,Object> getPageParams() {
        return pageParams;
    }

    public Map<String,String> getRequestHeaders() {
        return requestHeaders;
    }

    public boolean isWebviewRedirectAllowed() {
        return webviewRedirectAllowed;
    }

    public String getOnLoadJs() {
        return onLoadJs;
    }

    public String getWillAppearJs() {
        return willAppearJs;
    }

    public String getDidAppearJs() {
        return didAppearJs;
    }

    public String getWillDisappearJs() {
        return willDisappearJs;
    }

    public String getDidDisappearJs() {
        return didDisappearJs;
    }
}
