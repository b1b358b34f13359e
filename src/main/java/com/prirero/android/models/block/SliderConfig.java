package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/** How a slider turns its pages: every autoSlidingMillis, or only by hand when it is not set. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy.class)
public class SliderConfig {

    private Long autoSlidingMillis;

    public Long getAutoSlidingMillis() {
        return autoSlidingMillis;
    }

    public void setAutoSlidingMillis(Long autoSlidingMillis) {
        this.autoSlidingMillis = autoSlidingMillis;
    }
}
