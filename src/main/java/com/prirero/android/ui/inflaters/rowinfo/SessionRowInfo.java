package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Same fields as Session2RowInfo, without the current flag.
 */
public class SessionRowInfo extends BaseSessionRowInfo {

	private static final long serialVersionUID = -7715658411919219621L;

	public String heading;
	
	public String sessionName;
	public String lastActive;
	public String location;
	public String browser;
	public String device;
	public String date;

	/** A session row's start, tag (with its colours), track colour and registration. */
	public String start;
	public String tag;
	public String tagColor;
	public String tagTitleColor;
	public String tagBorderColor;
	public String trackIndicatorColor;
	public String registered;
}
