package o

/** The default DisplayEffect: it does nothing when run. */
class DefaultEffect : DisplayEffect {
    override fun run() {
    }

    /** Makes the default effect. */
    class Factory : DisplayEffect.Factory {
        override fun create(p0: EffectTarget, p1: EffectInput): DisplayEffect = DefaultEffect()
    }
}
