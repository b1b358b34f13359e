package o

/**
 * A value a provider answers with; INITIAL is the one it starts from.
 */
open class ProviderValue {
    companion object {
        @JvmField
        val INITIAL = ProviderValue()

        /** The provider's answer for [value]: that value itself. */
        @JvmStatic
        fun from(value: ProviderValue): ProviderValue = value
    }
}
