/*
 * Stores nine layout values, starting from fixed defaults, with effectValue at 8 and iconSize and
 * viewConnectivity at 1.
 */
package o

/**
 * Holds the values copied from a [MetricsSource].
 */
class LayoutMetrics {
    var mouseUpEvent: Float = 0f
    var mergedValue: Float = 0f
    var currentDocument: Float = 0f
    var effectValue: Float = 8f
    var factorySetting: Float = 0f
    var iconSize: Float = 1f
    var viewConnectivity: Float = 1f
    var packedValue: Long = PackedValue.defaultValue()
    var appearanceValue: Float = 0f

    /**
     * Overwrites all nine fields from the source, so no earlier or default value is kept.
     */
    fun applyFrom(uri: MetricsSource) {
        iconSize = uri.iconSize
        viewConnectivity = uri.viewConnectivity
        appearanceValue = uri.appearanceValue
        currentDocument = uri.currentDocument
        factorySetting = uri.factorySetting
        mouseUpEvent = uri.mouseUpEvent
        mergedValue = uri.mergedValue
        effectValue = uri.effectValue
        packedValue = uri.packedValue
    }
}
