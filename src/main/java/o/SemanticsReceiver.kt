package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The Compose semantics receiver under its mangled name. */
typealias SemanticsReceiver = SemanticsPropertyReceiver
