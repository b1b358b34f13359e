/*
 * Reads viewState.isSubmitting as a Boolean and passes it on, with a BadgeDrawLambda built from
 * the translator and wrapped under a fixed key, to
 * CarouselElementViewImplExternalSyntheticLambda0.native_onBookmarkMouseUpEvent.
 */
package o

internal class BadgeContentLambda(private var viewState: KeyEventListener2, private var translator: StyleToken) :
    (isSetterVisible, ab, Int) -> Unit {
    override fun invoke(rowScope: isSetterVisible, composer: ab, i: Int) {
        // Example: with i = 16, i and 0x51 is 16, so if printStackTrace also returns true, only
        // hasFeature runs and the content call is skipped.
        if (i and 0x51 == 16 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            CarouselElementViewImplExternalSyntheticLambda0.native_onBookmarkMouseUpEvent(
                (viewState.isSubmitting as d5).native_onBookmarkMouseUpEvent() as Boolean, null, null,
                IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                    composer, -1222194906, BadgeDrawLambda(translator)
                ),
                composer, 3072, 6
            )
        }
    }
}
