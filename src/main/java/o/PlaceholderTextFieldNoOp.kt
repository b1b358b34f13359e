package o

// Default text layout callback; ignores the layout result.
public object PlaceholderTextFieldNoOp : (JvmFunctionSignatureJavaConstructor) -> Unit {
    /**
     * Does nothing; one shared instance is the default text layout callback.
     */
    public override operator fun invoke(textLayout: JvmFunctionSignatureJavaConstructor) {
    }
}
