/*
 * Maps an integer job kind code to an enum constant: fromCode scans the constants and returns
 * UNKNOWN when none matches, for example for code 7.
 */
package com.prirero.android.services.job;

public enum JobKindType {
    NOTIFICATION(1),
    UNKNOWN(-1);

    public int code;

    JobKindType(int c)
    {
        this.code = c;
    }

    public static JobKindType fromCode(int code)
    {
        for (JobKindType e : JobKindType.values())
        {
            if (e.code == code)
            {
                return e;
            }
        }
        return JobKindType.UNKNOWN;
    }
}
