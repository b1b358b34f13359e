package com.prirero.android.ui.inflaters.rowinfo;

import com.prirero.android.utils.RenderValues;

import java.io.Serializable;

/**
 * Serializable, so serializing a row also serializes rawData, whose type must permit it.
 */
public class RowInfo implements Serializable {

    private static final long serialVersionUID = -1903289689874966015L;

    // Raw render values of the row
    public RenderValues rawData;

    /** The values the row's templates render with: its raw data, started empty when it has none. */
    @com.fasterxml.jackson.annotation.JsonIgnore
    public RenderValues getRenderValues() {
        if (rawData == null) {
            rawData = new RenderValues();
        }
        return rawData;
    }

	@Override
	public String toString() {
		return "RowInfo{" +
            "rawData=" + rawData +
            '}';
	}
}
