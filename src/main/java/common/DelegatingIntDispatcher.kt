/*
 * Implements the four intrinsic-size queries of IntDispatcher by forwarding each one straight to
 * the supplied Compose IntrinsicMeasurable and returning its answer unchanged.
 */
package common

import androidx.compose.ui.layout.IntrinsicMeasurable as IntTransformer
import androidx.compose.ui.layout.IntrinsicMeasureScope as DispatchScope

/**
 * All four overrides are final, so a subclass's intrinsic sizes always equal those of the
 * measurable it is given.
 */
internal abstract class DelegatingIntDispatcher : IntDispatcher {
    /**
     * The scope argument is ignored, and serviceImpl is passed on as the cross-axis size, which is
     * a height for width queries and a width for height queries.
     */
    final override fun minIntrinsicWidth(scopeCoroutine: DispatchScope, hierarchyProfile: IntTransformer, serviceImpl: Int): Int = hierarchyProfile.minIntrinsicWidth(serviceImpl)

    final override fun maxIntrinsicWidth(scopeCoroutine: DispatchScope, hierarchyProfile: IntTransformer, serviceImpl: Int): Int = hierarchyProfile.maxIntrinsicWidth(serviceImpl)

    final override fun minIntrinsicHeight(scopeCoroutine: DispatchScope, hierarchyProfile: IntTransformer, serviceImpl: Int): Int = hierarchyProfile.minIntrinsicHeight(serviceImpl)

    final override fun maxIntrinsicHeight(scopeCoroutine: DispatchScope, hierarchyProfile: IntTransformer, serviceImpl: Int): Int = hierarchyProfile.maxIntrinsicHeight(serviceImpl)
}
