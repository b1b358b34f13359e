package o

/** A read-only Compose state under the name the capture screen's compiled pieces use. */
typealias State2<T> = androidx.compose.runtime.State<T>
