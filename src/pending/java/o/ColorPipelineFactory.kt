/*
 * Pairs the forward converter with a reverse one that outputs in the supplied color transform.
 */
package o

object ColorPipelineFactory : (ColorTransform) -> BidirectionalConverter<PackedColor, FloatVector4> {
    override fun invoke(colorTransform: ColorTransform): BidirectionalConverter<PackedColor, FloatVector4> =
            ConverterFactory.twoWay(OklabFromPacked, OklabToPacked(colorTransform))
}
