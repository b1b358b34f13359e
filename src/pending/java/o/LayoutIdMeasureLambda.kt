package o

internal class LayoutIdMeasureLambda constructor(
    private val density: Long
) : (g8) -> fc {

    /**
     * The draw lambda is stored on state before being returned, so both hold the same instance.
     */
    override fun invoke(state: g8): fc {

        // half of the drawing area's width
        val borderSize = ge.native_onBookmarkMouseUpEvent(state.native_onBookmarkMouseUpEvent.effectTypeIsVoIP()) / 2.0f

        val painter = BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault102.effectTypeIsVoIP(state, borderSize)

        val filter = i9.ProtoBufTypeBuilder.findIgnoreUnknownProperties(density)
        val result = fc(
            LayoutIdDrawLambda(
                borderSize,
                painter,
                filter
            )
        )
        state.ProtoBufTypeBuilder = result
        return result
    }
}
