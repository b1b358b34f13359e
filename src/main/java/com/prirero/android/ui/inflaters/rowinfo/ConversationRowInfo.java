package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Extends RowInfo directly, so BaseRowInfo fields like title or swipe actions do not exist here.
 */
public class ConversationRowInfo extends RowInfo {

    private static final long serialVersionUID = -5615889567293919111L;

    public String ownerName;
    public String subtitle;
    public String lastMessage;
    public String badge;
    public boolean unread;
    public String lastMessageTime;
    public String participants;
    public String image;
    public String backgroundImage;
    public String chatId;
    public String placeHolder;
    public long timestamp;
    public boolean muted;

    /** One message of a conversation thread: its ids, sender, text, read status, kind and notices, and its time. */
    public String id;
    public String conversationId;
    public String img;
    public String status;
    public String body;
    public String fpOwner;
    public String dateNotification;
    public String systemNotification;
    public String type;
    public boolean isLast;
    public String formattedTime;
    /** Set while the message is on its way: its time shows the sending label. */
    public boolean isSending;

}
