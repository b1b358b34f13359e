/*
 * Holds the shared texts and image references that a list row displays, on top of the raw render
 * values kept by RowInfo. Person, message, session and sponsor rows extend it with their own
 * fields. All fields are public and are set directly.
 */
package com.prirero.android.ui.inflaters.rowinfo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.block.SwipeAction;
import com.prirero.android.utils.image.ScaleMode;

import java.util.List;

public class BaseRowInfo extends RowInfo {

	private static final long serialVersionUID = -104890284496448811L;

    public ScaleMode imageScaleMode;
    public String placeHolder;
	public String title;
	public String subtitle;
	public String badge;
	public String image;
	public String backgroundImage;
	/** A menu row's label, tag, icon and footer (its other texts). */
	public String label;
	public String tag;
	public String icon;
	public String footer;
	/**
	 * Jackson reads this list from the snake_case JSON key.
	 */
	@JsonProperty("swipe_actions")
	public List<SwipeAction> swipeActions;

	@Override
	public String toString() {
		// Leaves out label, tag, icon, footer and swipe actions, so two rows that differ only in
		// those fields print the same.
		return "BaseRowInfo{" +
            "title='" + title + '\'' +
            ", subtitle='" + subtitle + '\'' +
            ", badge='" + badge + '\'' +
            ", img='" + image + '\'' +
            ", placeHolder='" + placeHolder + '\'' +
            ", imageScaleMode=" + imageScaleMode +
            ", backgroundImage='" + backgroundImage + '\'' +
            ", rawData=" + rawData +
            '}';
	}

}
