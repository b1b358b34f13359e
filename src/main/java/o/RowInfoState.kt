/*
 * Holds a flag for ignoring unknown properties and an optional wrapped row info, with data-class
 * equality and copying.
 */
package o

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

internal data class RowInfoState(
        @JvmField val ignoreUnknownProperties: Boolean = false,
        @JvmField val rowInfo: Wrapper<BaseRowInfo>? = null
) {

    /**
     * Concatenates both field values, so a null rowInfo appears as "null" in the text.
     */
    override fun toString(): String =
            "ExemptionMechanismException(findIgnoreUnknownProperties=" + ignoreUnknownProperties +
                    ", ProtoBufTypeBuilder=" + rowInfo + ")"
}
