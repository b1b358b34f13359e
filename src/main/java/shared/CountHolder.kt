package shared

import androidx.compose.runtime.State

/** Holds a count as Compose state, so a snapshot flow can follow it (the capture screen's page count). */
interface CountHolder {
    val countState: State<Number>
}
