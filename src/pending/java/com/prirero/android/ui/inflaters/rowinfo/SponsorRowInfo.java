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
}
