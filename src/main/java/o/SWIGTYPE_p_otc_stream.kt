/*
 * Holds a LayoutCoordinates source and creates its own StreamRenderer per instance.
 */
package o

import androidx.compose.ui.layout.LayoutCoordinates as ValueSource

class SWIGTYPE_p_otc_stream(internal val valuePath: ValueSource) {
    internal val renderer = StreamRenderer()
}
