package o

public class SizeReportingMeasurePolicy(
    private val sizeSink: glGetBufferParameteriv,
) : lq {
    override fun ProtoBufTypeBuilder(
        lp1: lp,
        list: List<n2>,
        l: Long,
    ): n3 {
        // Every child is measured with the same constraints l.
        val list1 =
            list.map { measurable ->
                measurable.BuiltInFictitiousFunctionClassFactory(l)
            }

        // Both sizes are 0 when there are no children. For sizes 100 and 50 the packed value is
        // (100 shl 32) or 50; the mask keeps a negative second value from filling the high bits.
        val value = list1.maxByOrNull { it.findIgnoreUnknownProperties_3 }?.findIgnoreUnknownProperties_3 ?: 0
        val value1 = list1.maxByOrNull { it.native_onBookmarkMouseUpEvent_3 }?.native_onBookmarkMouseUpEvent_3 ?: 0
        // Reports the largest child size, packed with the first value in the high 32 bits.
        sizeSink.BuiltInFictitiousFunctionClassFactory.BuiltInFictitiousFunctionClassFactory(xd.effectTypeIsVoIP(xd.findIgnoreUnknownProperties((value.toLong() shl 32) or (value1.toLong() and 0xffffffff))))
        // Every child is placed at offset 0, 0, so children overlap at the origin.
        return lp1.ProtoBufTypeBuilder(value, value1) {
            list1.forEach { placeable ->
                ma.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory(placeable, 0, 0)
            }
        }
    }

    /**
     * Each intrinsic size is the largest child answer for i, or 0 with no children.
     */
    override fun BuiltInFictitiousFunctionClassFactory(kt: LocalAtomics_commonKt, list: List<le>, i: Int): Int = list.asSequence().map { it.native_onBookmarkMouseUpEvent(i) }.maxOrNull() ?: 0

    override fun findIgnoreUnknownProperties(kt: LocalAtomics_commonKt, list: List<le>, i: Int): Int = list.asSequence().map { it.ProtoBufTypeBuilder(i) }.maxOrNull() ?: 0

    override fun native_onBookmarkMouseUpEvent(kt: LocalAtomics_commonKt, list: List<le>, i: Int): Int = list.asSequence().map { it.findIgnoreUnknownProperties(i) }.maxOrNull() ?: 0

    override fun ProtoBufTypeBuilder(kt: LocalAtomics_commonKt, list: List<le>, i: Int): Int = list.asSequence().map { it.BuiltInFictitiousFunctionClassFactory(i) }.maxOrNull() ?: 0
}
