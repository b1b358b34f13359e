/*
 * Immutable data holder implementing MediaCodecUtils: each accessor returns its constructor value
 * unchanged, and fillParent and align forward to parentScope. As a data class, equality and
 * hashCode derive from all seven constructor properties.
 */
package o

data class ScannerCameraFragmentprocessImageProxy1(
    private val parentScope: RumActionScopeCompanion,
    private val painter: Encoder,
    private val contentDescription: String?,
    private val alignment: Alignment2,
    private val contentScale: ContentScale2,
    private val alpha: Float,
    private val colorFilter: ColorFilter2?
) : MediaCodecUtils {
    override fun alignment(): Alignment2 = alignment
    override fun colorFilter(): ColorFilter2? = colorFilter
    override fun contentScale(): ContentScale2 = contentScale
    override fun contentDescription(): String? = contentDescription
    override fun alpha(): Float = alpha
    override fun painter(): Encoder = painter
    /**
     * Both modifier methods pass their arguments unchanged to parentScope, so their results are
     * entirely parentScope's.
     */
    override fun fillParent(modifier: Modifier2): Modifier2 =
        parentScope.fillParent(modifier)

    override fun align(modifier: Modifier2, alignment: Alignment2): Modifier2 =
        parentScope.align(modifier, alignment)

    /**
     * Replaces the generated data-class text, labelling it RealSubcomposeAsyncImageScope and
     * listing properties in constructor order.
     */
    override fun toString(): String =
        "RealSubcomposeAsyncImageScope(parentScope=" + parentScope + ", painter=" + painter +
            ", contentDescription=" + contentDescription + ", alignment=" + alignment +
            ", contentScale=" + contentScale + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ')'
}
