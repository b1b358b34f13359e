/*
 * Turns one raw row of conversation values into a ConversationRowInfo that the row inflater can
 * use directly. Each field is read from its key, with a missing value becoming an empty string,
 * false or 0, so later code need not null-check. The timestamp is also written back into the raw
 * values in numeric form.
 */
package com.prirero.android.adapters.recyclerviews;

import android.text.TextUtils;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo;
import com.prirero.android.utils.RenderValues;

import o.RowInfoCalculator;

/**
 * Class responsible for calculating all the row values needed to inflate the row
 */

public class ConversationRowInfoCalculator extends RowInfoCalculator<ConversationRowInfo> {

    private static final String TIMESTAMP_KEY = "timestamp";
    public static final String FORMATTED_TIME = "creation_formatted_time";
    public static final String READ_STATUS = "status";

    /**
     * Sets all fields of {@link ConversationRowInfo} to its respective value
     * @param currentItemnR           - The raw row values
     * @return - A new {@link ConversationRowInfo} with all fields ready to use
     */
    @Override
    public ConversationRowInfo preCalculateRow(RenderValues currentItemnR) {
        ConversationRowInfo currentItem = super.preCalculateRow(currentItemnR);

        Object fieldId = currentItemnR.get("_id");
        currentItem.id      = fieldId == null ? "" : fieldId.toString();
        Object convoId = currentItemnR.get("conversation_id");
        currentItem.conversationId = convoId == null ? "" : convoId.toString();
        currentItem.img = renderString(currentItemnR, "img");

        Object status = currentItemnR.get(READ_STATUS);
        currentItem.status = status == null ? "" : status.toString();
        Object body = currentItemnR.get("body");
        currentItem.body = body == null ? "" : body.toString();
        Object fpOwner = currentItemnR.get("fp_owner");
        currentItem.fpOwner = fpOwner == null ? "" : fpOwner.toString();
        Object dateNotification = currentItemnR.get("date_notification");
        currentItem.dateNotification = dateNotification == null ? "" : dateNotification.toString();
        Object systemNotification = currentItemnR.get("system_notification");
        currentItem.systemNotification = systemNotification == null ? "" : systemNotification.toString();
        Object type = currentItemnR.get("type");
        currentItem.type = type == null ? "" : type.toString();
        // A missing "last" value, or one CouchTyper cannot read as a boolean, gives null here and
        // is treated as false.
        Boolean lastMessage = CouchTyper.toBoolean(currentItemnR.get("last"));
        currentItem.isLast = lastMessage == null ? false : lastMessage;
        // The numeric timestamp replaces the raw entry only when conversion succeeds, so later
        // readers of the raw row see a Number instead of its original form.
        Number timestamp = CouchTyper.toNumber(currentItemnR.get(TIMESTAMP_KEY));
        if (timestamp != null) {
            currentItemnR.put(TIMESTAMP_KEY, timestamp);
        }
        // longValue drops any fraction, so 1.7 is stored as 1; a missing or unreadable timestamp
        // becomes 0.
        currentItem.timestamp = timestamp == null ? 0 : timestamp.longValue();
        Object formattedT       = currentItemnR.get(FORMATTED_TIME);
        String formattedTimeString = formattedT == null ? "" : formattedT.toString();
        // The pre-formatted time wins; the rendered "time" value is used only when that key is
        // absent or empty.
        if (TextUtils.isEmpty(formattedTimeString)) {
            formattedTimeString = renderString(currentItemnR, "time");
        }
        // The null check covers renderString giving null, so formattedTime ends up at least an
        // empty string.
        currentItem.formattedTime  = formattedTimeString == null ? "" : formattedTimeString.toString();

        return currentItem;
    }

    @Override
    protected ConversationRowInfo createInfoObject()
    {
        return new ConversationRowInfo();
    }

}
