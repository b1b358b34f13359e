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
}
