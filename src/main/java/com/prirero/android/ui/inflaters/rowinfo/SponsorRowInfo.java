package com.prirero.android.ui.inflaters.rowinfo;

public class SponsorRowInfo extends BaseRowInfo {

	public String description;
	public String logo;
	public String name;
	public String link;
        /**
         * Primitive order and level read 0 when no value was set.
         */
        public int order;
        public int level;

	/** The label shown on the sponsor's cell, what screen readers say before it, and its colours. */
	public String text;
	public String prefix;
	public int backgroundColor;
	public int textColor;
}
