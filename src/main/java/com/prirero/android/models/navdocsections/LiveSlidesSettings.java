/*
 * Describes a live-slides session read from JSON and turns it into polling settings: a session id,
 * a refresh interval, a request timeout and a URL template. Each setting except the session id has
 * a fallback for when the JSON leaves it out. getLiveSlidesUrl renders the chosen template with
 * the session id added to the render values.
 */
package com.prirero.android.models.navdocsections;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.utils.RenderValues;

import java.io.Serializable;

import common.TemplateRenderer;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class LiveSlidesSettings implements Serializable {
    private static final long serialVersionUID = -8266353928211793177L;

    @JsonProperty("session_id")
    String mSessionId;

    @JsonProperty("refresh_interval")
    Integer mRefreshInterval;

    @JsonProperty("request_timeout")
    Integer mTimeOutToCancelRequest;

    @JsonProperty("session_url")
    String mLiveSlidesUrlTemplate;

    /**
     * These fallbacks apply only when the JSON field is absent or null; an explicit zero is
     * returned as given.
     */
    private static final int defaultRefreshInterval = 2;

    private static final int defaultTimeOutInterval = 30;

    private static final String defaultLiveSlidesUrlTemplate = "{{cloudinstanceurl}}/_fphandler/api/v1/eid/{{{eid}}}/slidesession/{{{session_id}}}/slide";

    public boolean isValid() {
        // A null or empty session_id makes the whole settings object invalid, even if the other
        // fields are set.
        return !TextUtils.isEmpty(mSessionId);
    }

    public int getRefreshInterval() {
        return (mRefreshInterval != null) ? mRefreshInterval : defaultRefreshInterval;
    }

    public Integer getTimeOutToCancelRequest() {
        return (mTimeOutToCancelRequest != null) ? mTimeOutToCancelRequest : defaultTimeOutInterval;
    }

    public String getLiveSlidesUrl() {
        // A missing or empty session_url falls back to the default template, whose session_id
        // placeholder is filled from mSessionId; no other placeholder values are put into the
        // render values here.
        String template = !TextUtils.isEmpty(mLiveSlidesUrlTemplate) ? mLiveSlidesUrlTemplate : defaultLiveSlidesUrlTemplate;
        RenderValues renderValues = new RenderValues();
        renderValues.put("session_id", mSessionId);
        return TemplateRenderer.render(template, renderValues);
    }
}
