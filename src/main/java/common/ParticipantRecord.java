/*
 * Immutable holder of three strings, compared by value over all three.
 */
package common;

import app.ObjectUtils;

public final class ParticipantRecord {
    public final String first;
    public final String second;
    public final String third;

    public ParticipantRecord(String name, String sid, String tcid) {
        this.first = name;
        this.second = sid;
        this.third = tcid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class rather than an instanceof check.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParticipantRecord record = (ParticipantRecord) obj;
        return ObjectUtils.equal(first, record.first)
                && ObjectUtils.equal(second, record.second)
                && ObjectUtils.equal(third, record.third);
    }

    @Override
    public final int hashCode() {
        // first must be non-null, or hashCode throws NullPointerException; a null second or third
        // counts as 0. The hash is (h(first)*31 + h(second))*31 + h(third).
        int result = first.hashCode();
        String secondValue = second;
        int hashCode = secondValue != null ? secondValue.hashCode() : 0;
        String thirdValue = third;
        return (((result * 31) + hashCode) * 31) + (thirdValue != null ? thirdValue.hashCode() : 0);
    }
}
