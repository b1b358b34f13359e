package com.prirero.android.universalcapture.ui.container

import kotlinx.coroutines.CoroutineScope
import o.getBundleWithRumdd_sdk_android_release

/**
 * index is fixed at construction, so each instance always targets the tab it was built for.
 */
internal class UniversalCaptureFragmentSuspendLambda1(
    private val pagerState: getBundleWithRumdd_sdk_android_release,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getBundleWithRumdd_sdk_android_release.BuiltInFictitiousFunctionClassFactory(pagerState, index)
    }
}
