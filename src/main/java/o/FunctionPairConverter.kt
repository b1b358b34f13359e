package o

import androidx.compose.animation.core.AnimationVector

// Converts values in both directions with the given pair of functions
internal class FunctionPairConverter<T, V : AnimationVector>(
    private val forwardFunction: (T) -> V,
    private val backwardFunction: (V) -> T
) : TwoWayVectorConverter<T, V> {

    /**
     * Hands back the stored function without calling it, so nothing is converted until the caller
     * invokes it.
     */
    override fun convertToVector(): (T) -> V {
        return forwardFunction
    }

    override fun convertFromVector(): (V) -> T {
        return backwardFunction
    }
}
