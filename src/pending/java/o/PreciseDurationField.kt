package o

data class PreciseDurationField(val start: RangeEdge, val end: RangeEdge){

    override fun toString(): String =
        "PreciseDurationField(ProtoBufTypeBuilder=$start, findIgnoreUnknownProperties=$end)"

    companion object {
        @JvmField
        val Default = PreciseDurationField(RangeEdge.Unspecified, RangeEdge.Unspecified)
    }
}
