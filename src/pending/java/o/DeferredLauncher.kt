/*
 * Forwards launch calls to the launcher held by the wrapped contract and rejects manual
 * registration, keeping the result contract with its type argument narrowed to non-null.
 */
package o

internal class DeferredLauncher<in I, O>(
    private val contract: ActivityContract<I>,
    resultContract: d5<F<I, O>?>
) : H<I>() {
    private val resultContract = resultContract as d5<F<I, O>>
    override fun BuiltInFictitiousFunctionClassFactory(input: I, options: _constructCreatorKeyDeserializer?) {
        // Throws IllegalStateException when the contract has no launcher yet.
        contract.launcher?.BuiltInFictitiousFunctionClassFactory(input, options)
            ?: error("Launcher has not been initialized")
    }
    @Deprecated("Registration is automatically handled by rememberLauncherForActivityResult", level = DeprecationLevel.ERROR)
    override fun native_onBookmarkMouseUpEvent() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}
