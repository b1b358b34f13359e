package o

internal class LayoutStateUpdateLambda(private val measurement: DurationWindow) : Function1<DurationWindow.Builder, Unit> {
    override operator fun invoke(builder: DurationWindow.Builder) {
        // Places the measured content at offset 0,0.
        DurationWindow.Builder.place(builder, this.measurement, 0, 0)
    }
}
