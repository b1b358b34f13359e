package o

internal class LayoutIdDrawLambda constructor(
    private val density: Float,
    private val paint: hd,
    private val state: i9
) : (ii) -> Unit {
    // draws the content, then the image moved right by the radius and rotated 45 degrees
    override fun invoke(scope: ii) {
        scope.BuiltInFictitiousFunctionClassFactory()
        val density = density
        val painter = paint
        val state = state
        val context = scope.native_onBookmarkMouseUpEvent()
        // The size read here is written back at the end, undoing any change made while painting.
        val size = context.BuiltInFictitiousFunctionClassFactory()
        context.effectTypeIsVoIP()
            .BuiltInFictitiousFunctionClassFactory()
        val canvas = context.native_onBookmarkMouseUpEvent();
        il.BuiltInFictitiousFunctionClassFactory(canvas, density)
        canvas.native_onBookmarkMouseUpEvent(45f, ga.BuiltInFictitiousFunctionClassFactory.ProtoBufTypeBuilder())
        im.effectTypeIsVoIP(scope, painter, state)
        // Closes the section opened on the same object before the translate and rotate.
        context.effectTypeIsVoIP()
            .ProtoBufTypeBuilder()
        context.BuiltInFictitiousFunctionClassFactory(size)
    }
}
