/*
 * Builds a Typeface from a weight, an int style and an optional family name. Both overrides hand
 * off to resolveTypeface, and BU_ passes a null name. resolveTypeface returns Typeface.DEFAULT
 * early for one style and weight pairing when there is no name. Otherwise it makes a base typeface
 * and then applies the weight and the italic flag that ub.ProtoBufTypeBuilder returns.
 */
package o

import android.graphics.Typeface

internal class FontFamilyTypefaceAdapterFactoryImpl : collectPropertiesWithBuilder {

    override fun BU_(
        fontWeight: ud,
        fontStyle: Int
    ): Typeface {
        return resolveTypeface(null, fontWeight, fontStyle)
    }

    override fun BV_(
        fontFamily: uf,
        fontWeight: ud,
        fontStyle: Int
    ): Typeface {
        return resolveTypeface(fontFamily.ProtoBufTypeBuilder, fontWeight, fontStyle)
    }

    private fun resolveTypeface(
        fontFamilyName: String?,
        fontWeight: ud,
        fontStyle: Int
    ): Typeface {
        // Default style and weight without a family name map to the default typeface
        if (
            ub.ProtoBufTypeBuilder(fontStyle, ub.findIgnoreUnknownProperties.effectTypeIsVoIP()) &&
            fontWeight == ud.effectTypeIsVoIP.effectTypeIsVoIP() &&
            fontFamilyName.isNullOrEmpty()
        ) {
            return Typeface.DEFAULT
        }
        // A non-null but empty name still goes to Typeface.create. Style 0 is Typeface.NORMAL, so
        // the base carries no bold or italic of its own.
        val fontFamily = fontFamilyName?.let {
            Typeface.create(
                it,
                0
            )
        } ?: Typeface.DEFAULT
        // This three-argument create takes an absolute weight and an italic boolean, and it
        // replaces whatever style the base had.
        return Typeface.create(
            fontFamily,
            fontWeight.ProtoBufTypeBuilder,
            ub.ProtoBufTypeBuilder(fontStyle, ub.findIgnoreUnknownProperties.BuiltInFictitiousFunctionClassFactory())
        )
    }
}
