package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Adds message fields to BaseRowInfo's title, image and swipe fields.
 */
public class MessageRowInfo extends BaseRowInfo {

	public String text;
	public String author;
        public String senderId;
	public String date;
        public String status;
        public int count;

	/** What a message row shows besides the title: its body, time, level (with its colour) and label. */
	public String body;
	public String time;
	public String level;
	public int levelColor;
	public int textColor;
	public String label;
	public int labelBackgroundColor;
	public int labelTextColor;
}
