package common

fun Modifier.withClampedFraction(fraction: Float): Modifier {
    val range = 0f..1f
    return withProperties(true) {
        // Out-of-range input is clamped, e.g. 1.4 reports 1.0 and -0.2 reports 0.
        setRangeInfo(RangeInfo(fraction.coerceIn(range), range, 0))
    }
}

// Sets a range info that carries no current value.
val indeterminateRange: PropertyReceiver.() -> Unit = {
    setRangeInfo(RangeInfo.indeterminate)
}
