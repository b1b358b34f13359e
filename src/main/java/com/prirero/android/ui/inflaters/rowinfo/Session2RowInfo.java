package com.prirero.android.ui.inflaters.rowinfo;

public class Session2RowInfo extends BaseSessionRowInfo {

	private static final long serialVersionUID = -1204500760091969706L;

	public String heading;
	public String sessionName;
	public String lastActive;
	public String location;
	public String browser;
	public String device;
	public String date;
        /**
         * Boxed Boolean, so current can be null when no value is set.
         */
        public Boolean current;

	/** A session row's start and end, its full-line title, tag (with colours), registration and whether the end date hides. */
	public String start;
	public String end;
	public String fullLineTitle;
	public String tag;
	public String registered;
	public String tagColor;
	public String tagFontColor;
	public Boolean endDateHidden;
}
