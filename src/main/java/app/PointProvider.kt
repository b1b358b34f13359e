package app

import androidx.compose.animation.core.FloatAnimationSpec

/**
 * The float animation spec for each dimension of a vector (animation-core keeps its own such
 * interface, Animations, private): SinglePointProvider gives one spec for all, PointItemList one
 * per dimension.
 */
internal interface PointProvider {
    fun pointAt(index: Int): FloatAnimationSpec
}
