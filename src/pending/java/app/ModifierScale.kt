package app

/**
 * Scale 1 returns the receiver itself, so no layer is added.
 */
fun Modifier2.withScale(v: Float): Modifier2 {
    if (v == 1f) {
        return this
    } else {
        return LayerModifiers.layer(
            this,
            0f,
            0f,
            v,
            0f,
            0f,
            0L,
            null,
            true,
            0L,
            0L,
            0,
            126971
        )
    };
}
