package o

/** The text field's layout callback gets Compose's text layout result. */
typealias JvmFunctionSignatureJavaConstructor = androidx.compose.ui.text.TextLayoutResult
