package o

import com.prirero.android.helpers.ContrastModeHelper

// Each value is resolved from an index packed into the upper 32 bits
object FeatureFlags {
    /**
     * For example, 124554051584 is 29 shl 32, so the low 32 bits are zero and the index matches
     * the property number.
     */
    val feature29 = FeatureLookup.resolve(124554051584L)
    val feature31 = FeatureLookup.resolve(133143986176L)
    val feature36 = FeatureLookup.resolve(154618822656L)
    val feature50 = FeatureLookup.resolve(214748364800L)
    val feature53 = FeatureLookup.resolve(227633266688L)
    /**
     * Properties initialize in declaration order on first access, so feature53 resolves before
     * feature52.
     */
    val feature52 = FeatureLookup.resolve(223338299392L)
    val feature54 = FeatureLookup.resolve(231928233984L)
    val feature73 = FeatureLookup.resolve(313532612608L)
    val feature21 = FeatureLookup.resolve(90194313216L)
    /**
     * 94489280512 is 22 shl 32.
     */
    val lambdaFeature = FeatureLookup.resolve(94489280512L)
    val feature19 = FeatureLookup.resolve(81604378624L)
    val feature20 = FeatureLookup.resolve(85899345920L)
    /**
     * 395136991232 is 92 shl 32.
     */
    val navViewFeature = FeatureLookup.resolve(395136991232L)
    val feature93 = FeatureLookup.resolve(399431958528L)
    val feature122 = FeatureLookup.resolve(523986010112L)
    val feature123 = FeatureLookup.resolve(528280977408L)
    /**
     * 532575944704 is 124 shl 32.
     */
    val constructMessageFeature = FeatureLookup.resolve(532575944704L)
    val feature66 = FeatureLookup.resolve(283467841536L)
    val feature67 = FeatureLookup.resolve(287762808832L)
    val feature112 = FeatureLookup.resolve(481036337152L)
    val feature279 = FeatureLookup.resolve(1198295875584L)
    val feature277 = FeatureLookup.resolve(1189705940992L)
    val feature278 = FeatureLookup.resolve(1194000908288L)
    val feature61 = FeatureLookup.resolve(261993005056L)

    /** The features in use right now (see [ActiveFeatures]). */
    @JvmStatic
    fun activeFeatures(): ActiveFeatures = ActiveFeatures

    /** The app's contrast mode. */
    @JvmStatic
    fun contrastMode(): ContrastModeHelper = ContrastModeHelperProvider.provide()

    /** Turns an image path of the current event into the URL it loads from (app.ImageLoader.resolveUrl). */
    @JvmStatic
    fun urlResolver(): (String) -> String = { app.ImageLoader.resolveUrl(it) }
}
