package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Holds the session fields shared by SessionRowInfo and Session2RowInfo.
 */
public class BaseSessionRowInfo extends BaseRowInfo {

	private static final long serialVersionUID = -2293825547664004228L;

	public String sessionType;

	public String description;

    public boolean voIP;

    /** Whether a master session's group shows its tracks when its list is first shown. */
    public boolean expanded;

    /** The key of the page (group) the session is listed under, rendered from the doc's pagination key. */
    public String groupKey;

}
