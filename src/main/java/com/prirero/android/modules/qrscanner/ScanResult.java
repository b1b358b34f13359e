/*
 * Holds a scan result that Jackson reads from the keys header, nav, border_color, expand_nav and
 * dismissable. The fields are exposed only through read-only getters, so their values arrive only
 * through deserialization.
 */
package com.prirero.android.modules.qrscanner;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.cardblock.data.CardBlockInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ScanResult implements Serializable
{

	private static final long serialVersionUID = -8796397756323513620L;

	@JsonProperty("header")
	private transient CardBlockInfo headerCardBlock;

	@JsonProperty("nav")
	private HashMap<String, Object> nav;

	@JsonProperty("border_color")
	private String borderColor;

	@JsonProperty("expand_nav")
	private boolean expandNav = true;

	@JsonProperty("dismissable")
	private boolean dismissable = true;

	public CardBlockInfo getHeaderCardBlock()
	{
		return headerCardBlock;
	}

	public HashMap<String, Object> getNav()
	{
		return nav;
	}

	public boolean isExpandNav()
	{
		return expandNav;
	}

	public boolean isDismissable()
	{
		return dismissable;
	}

	@Override
	public String toString()
	{
		return "ScanResult{" +
				"headerCardBlock=" + headerCardBlock +
				", nav=" + nav +
				", borderColor='" + borderColor + '\'' +
				", expandNav=" + expandNav +
				", dismissable=" + dismissable +
				'}';
	}

	public String getBorderColor()
	{
		return borderColor;
	}
}
