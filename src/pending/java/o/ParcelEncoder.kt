package o

import android.os.Parcel

class ParcelEncoder {
    /**
     * Each encoder gets its own parcel when it is created.
     */
    @JvmField
    internal var parcel: Parcel = Parcel.obtain()

    /**
     * Writes a one-byte type code (0, 1 or 2) for the packed value's type, followed by its float
     * value unless the type equals the first companion value.
     */
    fun encodeUnitValue(value: Long) {
        val type = xc.findIgnoreUnknownProperties(value)
        // Code 0 is written both for the type that carries no float and for any type matching none
        // of the three, so the code alone does not say whether a float follows.
        val typeCode = if (!xg.findIgnoreUnknownProperties(type, xg.ProtoBufTypeBuilder.ProtoBufTypeBuilder())) {
            if (xg.findIgnoreUnknownProperties(type, xg.ProtoBufTypeBuilder.native_onBookmarkMouseUpEvent())) {
                1
            } else if (xg.findIgnoreUnknownProperties(type, xg.ProtoBufTypeBuilder.effectTypeIsVoIP())) {
                2
            } else {
                0
            }
        } else {
            0
        }
        parcel.writeByte(typeCode.toByte())
        val typeAgain = xc.findIgnoreUnknownProperties(value)
        // The float is written only when the type differs from the first companion value, so a
        // reader must check the type before reading a float.
        if (!xg.findIgnoreUnknownProperties(typeAgain, xg.ProtoBufTypeBuilder.ProtoBufTypeBuilder())) {
            val floatValue = xc.BuiltInFictitiousFunctionClassFactory(value)
            parcel.writeFloat(floatValue)
        }
    }
}
