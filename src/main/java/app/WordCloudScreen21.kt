/*
 * Converts each new measured size to dp through the screen density and stores the wrapped result
 * in the state value.
 */
package app

class WordCloudScreen21(
    private val measure: ScreenDensity,
    private val onSizeMeasure: StateValue<Dimension>,
) : (SizeInfo) -> Unit {
    override fun invoke(newSize: SizeInfo) {
        onSizeMeasure.set(Dimension.wrap(measure.toDp(SizeValues.extentOf(newSize.value()))))
    }
}
