package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.utils.ReloadTriggers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Where a nav doc (or a badge, a row) gets its data: a script of the event, a URL, the enum
 * given in place, or a request to the event's node. Read from the doc's "data_source" entry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSource implements Serializable {
    private static final long serialVersionUID = -3207511872950405817L;

    public enum Type {
        JavaScript, URL, Enum, RemoteHttp
    }

    @JsonProperty("source_type")
    protected Type sourceType;

    @JsonProperty("js_path")
    protected String jsPath;

    @JsonProperty("source_url")
    protected String sourceUrl;

    @JsonProperty("source")
    protected Object source;

    @JsonProperty("method")
    protected String method;

    @JsonProperty("source_headers")
    protected Map<String, Object> sourceHeaders;

    @JsonProperty("params")
    protected Map<String, Object> params = new HashMap<>();

    @JsonProperty("reload_triggers")
    protected Map<String, Object> reloadTriggers;

    @JsonProperty("camera")
    protected Map<String, Object> camera;

    /** The web view a scan screen shows with its camera: source, headers, height, height_phone, position, scroll_enabled. */
    @JsonProperty("webview")
    protected Object webview;

    /** The user's QR code a scan screen shows (a template rendered with the user's values). */
    @JsonProperty("qr_code")
    protected Object qrCode;

    /** What a row fed by this source shows (a template); a row with one is built anew on each pass. */
    @JsonProperty("show")
    protected String show;

    public String getShow() {
        return show;
    }

    /** Whether the values a block gets from this source go through the template renderer (they do unless told not to). */
    @JsonProperty("render_response")
    protected boolean renderResponse = true;

    public boolean shouldRenderResponse() {
        return renderResponse;
    }

    /** Whether the source is in use (a screen may carry one it is told not to load). */
    @JsonProperty("enabled")
    protected boolean enabled = true;

    public Type getSourceType() {
        return sourceType;
    }

    public String getJsPath() {
        return jsPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Object getSource() {
        return source;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, Object> getSourceHeaders() {
        return sourceHeaders;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** The triggers given with the source; none given reads as empty triggers. */
    public ReloadTriggers getReloadTriggers() {
        return new ReloadTriggers(reloadTriggers);
    }

    public Map<String, Object> getCamera() {
        return camera;
    }

    /** The web view entry; null (logged) when it is not a map. */
    public Map<String, Object> getWebview() {
        return CouchTyper.toMap(webview, CouchTyper.FAIL.LOG);
    }

    /** Whether a web view with a source is given. */
    public boolean hasWebview() {
        return getWebviewSource() != null;
    }

    public String getWebviewSource() {
        return getWebview() == null ? null : CouchTyper.asString(getWebview().get("source"));
    }

    public Map<String, Object> getWebviewHeaders() {
        return getWebview() == null ? null : CouchTyper.toMap(getWebview().get("headers"), CouchTyper.FAIL.LOG);
    }

    /** The web view's height: "<number>pt" or "<number>%" of the screen. */
    public String getWebviewHeight() {
        return getWebview() == null ? null : CouchTyper.asString(getWebview().get("height"));
    }

    /** The web view's height on phones, as getWebviewHeight. */
    public String getWebviewHeightPhone() {
        return getWebview() == null ? null : CouchTyper.asString(getWebview().get("height_phone"));
    }

    /** "bottom" puts the web view under the camera; else it stays on top. */
    public String getWebviewPosition() {
        return getWebview() == null ? null : CouchTyper.asString(getWebview().get("position"));
    }

    /** The QR code's template; null (logged) when it is not a text. */
    public String getQRCode() {
        return CouchTyper.asString(qrCode);
    }

    public boolean hasQRCode() {
        return getQRCode() != null && !getQRCode().isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
