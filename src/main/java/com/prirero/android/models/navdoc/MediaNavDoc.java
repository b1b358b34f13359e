/*
 * Maps an audio or video screen's JSON to read-only fields: the media URL and title, a video id
 * and the auto-play flag.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** An audio or video to play. */
public class MediaNavDoc extends NavDoc {
    private static final long serialVersionUID = 8829301766153404518L;

    @JsonProperty("media_url")
    private String mediaUrl;

    @JsonProperty("media_title")
    private String mediaTitle;

    @JsonProperty("video_id")
    private String videoId;

    /**
     * autoPlay is false when the JSON leaves it out, so playback waits for the user unless the doc
     * says otherwise.
     */
    @JsonProperty("auto_play")
    private boolean autoPlay;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
