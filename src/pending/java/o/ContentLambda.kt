/*
 * Builds the poll action through getBusySlots.native_onBookmarkMouseUpEvent. Its colors are
 * AppColors primary and onPrimary plus versions of both passed through fork.ProtoBufTypeBuilder
 * with 0.2f. Its third argument is true only while viewState.selectedOptions is non-empty. Its
 * content is a BadgeContentLambda wrapped under a fixed key.
 */
package o

internal class ContentLambda(
    private var colors: AppColors,
    private var viewState: KeyEventListener2,
    private var onClick: () -> Unit,
    private var updateRendition: Int,
    private var translator: StyleToken
) : (ListNavFragmentonCreateView3invokeSuspendinlinedloaddefault10221, ab, Int) -> Unit {
    override fun invoke(visibilityScope: ListNavFragmentonCreateView3invokeSuspendinlinedloaddefault10221, composer: ab, i: Int) {
        val defaults = countOneBits_xj2QHRw.native_onBookmarkMouseUpEvent
        val em1 = getSecondsComponent_impl.findIgnoreUnknownProperties(
            getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3, defaults.findIgnoreUnknownProperties())
        )
        val buttonColors = defaults.native_onBookmarkMouseUpEvent(
            colors.primary,
            colors.onPrimary,
            fork.ProtoBufTypeBuilder(colors.primary, 0.2f),
            fork.ProtoBufTypeBuilder(colors.onPrimary, 0.2f),
            composer, 0, 0
        )
        val empty = (viewState.selectedOptions as Collection<*>).isEmpty()
        val function = onClick
        composer.native_onBookmarkMouseUpEvent(1157296644)
        val changed = composer.BuiltInFictitiousFunctionClassFactory(function)
        // A new InvokeActionLambda is built and given to ProtoBufTypeBuilder only when onClick
        // differs from the value last checked, or when SubSequence returns the
        // ab.effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory() value. Otherwise the
        // object returned by SubSequence is reused.
        var clickAction = composer.SubSequence()
        if (changed || clickAction === ab.effectTypeIsVoIP_3.BuiltInFictitiousFunctionClassFactory()) {
            clickAction = InvokeActionLambda(function)
            composer.ProtoBufTypeBuilder(clickAction)
        }
        composer.toViewConnectivity()
        @Suppress("UNCHECKED_CAST")
        getBusySlots.native_onBookmarkMouseUpEvent(
            clickAction as () -> Unit, em1, !empty, null, null, null, null, buttonColors, null,
            IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(
                composer, 564181254, BadgeContentLambda(viewState, translator)
            ),
            composer, 805306368, 376
        )
    }
}
