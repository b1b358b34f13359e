/*
 * Runs display effects, each built by a factory whose shared default is DefaultEffect.Factory.
 */
package o

interface DisplayEffect {
    fun run()

    interface Factory {
        fun create(p0: EffectTarget, p1: EffectInput): DisplayEffect

        companion object {
            @JvmField
            val DEFAULT: Factory = DefaultEffect.Factory()
        }
    }
}
