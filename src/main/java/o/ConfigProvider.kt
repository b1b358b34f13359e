package o

/**
 * What the suggestion collector reads: a feature switch and the state of a scrolled viewport (its
 * items, each with its start, its extent and its key, and the viewport's two bounds).
 */
interface ConfigProvider {
    val featureFlags: FeatureFlags
    val viewportState: ViewportState

    interface FeatureFlags {
        fun isEnabled(): Boolean
    }

    interface ViewportState {
        /** The viewport as it is now. */
        fun snapshot(): Viewport
    }

    interface Viewport {
        fun items(): List<Item>
        fun width(): Int
        fun height(): Int
    }

    interface Item {
        fun left(): Int
        fun right(): Int
        fun key(): Any
    }
}
