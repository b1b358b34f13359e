/*
 * Gathers reload triggers in three ordered, duplicate-free string lists: document ids, fp types,
 * and timer or in-app notice ids. They can be read from a map whose keys may be plural or singular
 * and whose values may be a list or one string. They can also be merged from another instance with
 * addAll, or added one by one. Getters return the live lists, so changes made through them alter
 * this object.
 */
package com.prirero.android.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReloadTriggers {
    protected static final String TAG = ReloadTriggers.class.getSimpleName();

    protected List<String> mDocIdTriggers = new ArrayList<>();
    protected List<String> mFpTypeTriggers = new ArrayList<>();
    protected List<String> mTimersAndInAppNotices = new ArrayList<>();

    public ReloadTriggers() {

    }

    @SuppressWarnings("unchecked")
    public ReloadTriggers(Map<String, Object> data) {
        if(data != null) {
            // The plural key wins whenever it is present, even with a null value; only otherwise
            // is the singular key read, so {"doc_id": "a"} yields one doc id "a". Values that are
            // neither List nor String are ignored.
            Object docId = data.get(data.containsKey("doc_ids") ? "doc_ids" : "doc_id");
            Object fpType = data.get(data.containsKey("fp_types") ? "fp_types" : "fp_type");
            Object notifications = data.containsKey("notifications") ? data.get("notifications") : data.get("notification");
            
            if (docId != null) {
                if (docId instanceof List) {
                    addDocIds((List<String>) docId);
                } else if (docId instanceof String) {
                    addDocId((String) docId);
                }
            }

            if (fpType != null) {
                if (fpType instanceof List) {
                    addFpTypes((List<String>) fpType);
                } else if (fpType instanceof String) {
                    addFpType((String) fpType);
                }
            }

            if (notifications != null) {
                if (notifications instanceof List) {
                    addTimersAndInAppNotices((List<String>) notifications);
                } else if (notifications instanceof String) {
                    addTimerOrInAppNotice((String) notifications);
                }
            }
        }
    }

    /**
     * Deduplicates with a linear scan, so the first occurrence keeps its place and later repeats
     * are dropped.
     */
    protected void addTrigger(List<String> list, String id) {
        if (!list.contains(id)) {
            list.add(id);
        }
    }

    /**
     * A null argument leaves this unchanged; returns this either way so calls can be chained.
     */
    public ReloadTriggers addAll(ReloadTriggers rt) {
        if (rt == null) {
            return this;
        }

        addDocIds(rt.getDocIds());
        addFpTypes(rt.getFpTypes());
        addTimersAndInAppNotices(rt.getTimersAndInAppNotices());

        return this;
    }

    /**
     * The list must not be null; iterating it would throw.
     */
    public void addDocIds(List<String> docIds) {
        for (String id : docIds) {
            addTrigger(mDocIdTriggers, id);
        }
    }

    public void addDocId(String docId) {
        addTrigger(mDocIdTriggers, docId);
    }

    public void addFpTypes(List<String> fpTypes) {
        for (String type : fpTypes) {
            addTrigger(mFpTypeTriggers, type);
        }
    }

    public void addFpType(String fpType) {
        addTrigger(mFpTypeTriggers, fpType);
    }

    public void addTimersAndInAppNotices(List<String> timers) {
        for (String id : timers) {
            addTrigger(mTimersAndInAppNotices, id);
        }
    }

    public void addTimerOrInAppNotice(String timerOrInAppNoticeId) {
        addTrigger(mTimersAndInAppNotices, timerOrInAppNoticeId);
    }

    /**
     * Looks only at timer and notice ids, not doc ids or fp types.
     */
    public boolean contains(String id) {
        return mTimersAndInAppNotices.contains(id);
    }

    public List<String> getDocIds() {
        return mDocIdTriggers;
    }

    public List<String> getFpTypes() {
        return mFpTypeTriggers;
    }

    public List<String> getTimersAndInAppNotices() {
        return mTimersAndInAppNotices;
    }

    /**
     * An id present in two lists counts once per list, e.g. "x" as both doc id and fp type gives
     * 2.
     */
    public int size() {
        return mDocIdTriggers.size() + mFpTypeTriggers.size() + mTimersAndInAppNotices.size();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReloadTriggers{");
        sb.append("mDocIdTriggers=").append(mDocIdTriggers);
        sb.append(", mFpTypeTriggers=").append(mFpTypeTriggers);
        sb.append(", mTimersAndInAppNotices=").append(mTimersAndInAppNotices);
        sb.append('}');
        return sb.toString();
    }

}
