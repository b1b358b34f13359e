package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prirero.android.models.DataSource;
import com.prirero.android.models.ds.SourceLoader;

/** A slider's data: where its pages (blocks) are read from, and how it turns them. */
public class SliderBlockData extends MultipleActionBlockData<SliderContent> {

    private DataSource dataSource;
    private SliderConfig sliderConfig;

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Loads the pages; null when the slider has no data source. */
    @JsonIgnore
    public SourceLoader getSourceLoader() {
        return dataSource == null ? null : SourceLoader.forDataSource(dataSource);
    }

    public SliderConfig getSliderConfig() {
        return sliderConfig;
    }

    public void setSliderConfig(SliderConfig sliderConfig) {
        this.sliderConfig = sliderConfig;
    }
}
