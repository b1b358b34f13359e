package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Adds message fields to BaseRowInfo's title, image and swipe fields.
 */
public class MessageRowInfo extends BaseRowInfo {

	public String text;
	public String author;
        public String senderId;
	public String date;
        public int status;
        public int count;
}
