/*
 * Maps a meeting's status text to one of four answers, with UNKNOWN for anything unmatched.
 */
package com.prirero.android.modules.meeting

enum class MeetingStatusType(private val statusValue: String) {

    YES("yes"),
    NO("no"),
    MAYBE("maybe"),
    UNKNOWN("unknown")
    ;

    companion object {
        /**
         * Matching ignores case, so "Maybe" gives MAYBE, while an empty or unrecognised string
         * gives UNKNOWN.
         */
        fun fromString(status: String): MeetingStatusType {
            MeetingStatusType.values().forEach {
                if (it.statusValue.equals(status, ignoreCase = true)) {
                    return it
                }
            }
            return UNKNOWN
        }
    }

}
