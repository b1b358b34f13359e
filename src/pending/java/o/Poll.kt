/*
 * Draws one ripple per press and tracks the animation of each ripple. onPressStarted releases all
 * running ripples, then adds a new animation under the press key and runs it in the given scope;
 * the entry is removed when the animation ends. onPressEnded releases only the ripple for its key.
 * On each frame, drawEffect reads the shared map, sets any missing radius or center once from the
 * canvas size, and draws each ripple as a circle. Dropping or discarding the observer clears the
 * map.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Poll(
    private val flag: Boolean,
    private val strength: Float,
    private val timeSource: State2<ColorValue>,
    private val stateB: State2<AlphaLevels>
) : RippleBase(flag, stateB), RetentionObserver {
    /**
     * Entries are added in onPressStarted and removed when their animation coroutine ends, so the
     * map holds only ripples whose animation has not finished.
     */
    private val schemas = TrackedMap<PressEvents.Started, JsonSchema>()
    override fun drawEffect(scope: ContentCanvasScope){
        var canvas = scope as CanvasScope
        // Base color bits; each ripple draws with this color at the pressed alpha, then scaled by
        // its own fade.
        val ticks = this.timeSource.value.bits
        scope.drawContent()
        this.drawHighlight(canvas, this.strength, ticks)
        for (ripple in this.schemas.entries){
            val schema = ripple.value;
            val pressedAlpha = this.stateB.value.strength;
            // The pressed alpha is the same for every entry, so a zero value skips every ripple in
            // this frame.
            if (pressedAlpha == 0f){
                continue
            }
            val localTicks = ColorValue.withAlpha(ticks, pressedAlpha)
            // Each of these values is set only while it is null, so a later change of canvas size
            // does not move a ripple that is already running.
            if (schema.startRadius == null){
                schema.startRadius = RadiusCalculator.initialRadius(canvas.canvasSize())
            }
            if (schema.targetRadius == null){
                var endRadius = if (!schema.radius.isNaN()){
                    canvas.toPixels(schema.radius)
                }else{
                    RadiusCalculator.finalRadius(canvas as PixelDensity, schema.bounded, canvas.canvasSize())
                }
                schema.targetRadius = endRadius
            }
            // When flag is false no press position is stored, so the ripple starts from the canvas
            // center.
            if (schema.origin == null){
                schema.origin = ConnectionHandle.wrap(canvas.centerPoint())
            }
            if (schema.targetCenter == null){
                // target is the middle of the canvas, x in the high and y in the low 32 bits
                val halfWidth = (DimensionSource.width(canvas.canvasSize()) / 2.0f)
                val halfHeight = DimensionSource.height(canvas.canvasSize()) / 2.0f
                val lowMask = 4294967295L
                // The mask stops y's bits from spreading into the high half when its sign bit is
                // set; a negative value would otherwise turn every bit of x to one.
                val packedCenter = (halfWidth.toBits().toLong() shl 32) or (halfHeight.toBits().toLong() and lowMask)
                schema.targetCenter = ConnectionHandle.wrap(ConnectionHandle.fromBits(packedCenter))
            }
            // A release that arrives before the fade-in ends keeps the ripple fully opaque instead
            // of reading the fade animation.
            val alpha = if (schema.releaseRequested.value && !schema.fadeInDone.value){
                1.0f
            }else{
                (schema.alphaAnim.animState.valueState.value as Number).toFloat()
            }
            // radius and center move from their start to their target by the animation progress
            val fromRadius = schema.startRadius!!.toFloat()
            val toRadius = schema.targetRadius!!.toFloat()
            val radiusFraction = (schema.radiusAnim.animState.valueState.value as Number).toFloat()
            // Linear blend, for example from 10 to 50 at fraction 0.25 gives 10*0.75 + 50*0.25 =
            // 20.
            val currentRadius = (fromRadius * (1.0f - radiusFraction)) + (((toRadius.toFloat() * radiusFraction)))

            val originX = ConnectionHandle.xOf(schema.origin!!.packed)
            val centerX = ConnectionHandle.xOf(schema.targetCenter!!.packed)
            val centerFraction = (schema.centerAnim.animState.valueState.value as Number).toFloat()
            val x = (originX * (1.0f - centerFraction)) + (centerX * centerFraction)

            val originY = ConnectionHandle.yOf(schema.origin!!.packed)
            val centerY = ConnectionHandle.yOf(schema.targetCenter!!.packed)
            val centerFractionY = (schema.centerAnim.animState.valueState.value as Number).toFloat()
            // The same blend is used for y, packed like targetCenter with x in the high bits and y
            // in the low bits.
            val packedPosition = (x.toBits().toLong() shl 32) or ((((originY * (1.0f - centerFractionY)) + (centerY * centerFractionY)).toBits().toLong() and 0xffffffffL))
            val popupPositionProperties = ConnectionHandle.fromBits(packedPosition)
            // Multiplies the color's alpha by the fade, for example 0.5 * 0.4 = 0.2.
            val localTicks2 = ColorValue.withAlpha(localTicks, ColorValue.alphaOf(localTicks) * alpha)
            if (schema.bounded){
                // bounded ripples are clipped to the canvas while drawn
                val size = canvas.canvasSize()
                var width = DimensionSource.width(size)
                var height = DimensionSource.height(size)
                val clipMode = AnimationConfig.Modes.clipMode()
                val drawParams = canvas.context()
                val savedSize = drawParams.currentSize()
                // Saving before the clip lets the restore remove it, so later drawing is not
                // confined; the saved size is then put back.
                drawParams.layer().save()
                drawParams.transform().clipRect(0.0f, 0.0f, width, height, clipMode)
                CanvasScope.drawCircle(canvas, localTicks2, currentRadius, popupPositionProperties, 0.0f, null, 0, 120)
                drawParams.layer().restore()
                drawParams.applySize(savedSize)
            }else{
                CanvasScope.drawCircle(canvas, localTicks2, currentRadius, popupPositionProperties, 0.0f, null, 0, 120)
            }
        }

    }

    override fun onPressStarted(key: PressEvents.Started, scope: CoroutineScope) {
        // Every ripple still running is released, so it can fade out while the new one starts.
        for ((_, schema) in this.schemas){
            schema.releaseRequested.assign(true)
            schema.finishSignal.complete(Unit)
        }
        val isValueReused = if (this.flag){
            ConnectionHandle.wrap(key.position)
        }else{
            null
        }
        val animation = JsonSchema(isValueReused, this.strength, this.flag)
        this.schemas[key] = animation
        // The finally block also runs when the coroutine is cancelled, so the entry is removed in
        // that case too.
        scope.launch {
            try {
                animation.animate()
            } finally {
                schemas.remove(key)
            }
        }
    }

    override fun onPressEnded(key: PressEvents.Started) {
        // An unknown key is ignored, for example one whose animation already finished and was
        // removed.
        val animation = this.schemas[key]
        if (animation != null) {
            animation.releaseRequested.assign(true)
            animation.finishSignal.complete(Unit)
        }
    }

    /**
     * Only the map is cleared; coroutines already launched are not cancelled here.
     */
    override fun onDropped() = this.schemas.clear()

    override fun onDiscarded() = this.schemas.clear()

    override fun onDetach(){
    }
}
