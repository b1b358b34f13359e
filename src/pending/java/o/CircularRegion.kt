/*
 * Animates from 0 to endValue with the given easing inside runSteps, passing each frame's delta to
 * step and summing what step returns.
 */
package o

public suspend fun CircularRegionTemplate.animateCircularRegion(
    endValue: Float,
    animationSpec: Easing<Float>
): Float {
    var prevValue = 0f

    runSteps {
        animate(
            initialValue = 0f,
            targetValue = endValue,
            initialVelocity = 0f,
            easing = animationSpec
        ) { value, _ ->
            prevValue += step(value - prevValue)
        }
    }
    return prevValue
}
