/*
 * Function that ignores its input and returns ProviderValue.from(ProviderValue.INITIAL).
 */
package o

object StatusBarsLambda : Function1<LockInput, ProviderValue> {
    override fun invoke(wrapper: LockInput): ProviderValue {
        return ProviderValue.from(ProviderValue.INITIAL)
    }
}
