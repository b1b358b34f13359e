/*
 * Supplies a content lambda that takes a composer and a change mask and either skips its work or
 * emits two children. The first child is built by passing an OfflineHomeFragmentOnCreateViewAction
 * for the fragment to getCallingPid.findIgnoreUnknownProperties. The second wraps an
 * OfflineHomeFragmentOnCreateViewContent, which gets every captured value, in a group made with a
 * fixed key. The constructor arguments are only stored and forwarded unchanged.
 */
package com.prirero.android.offline

import kotlin.jvm.functions.Function2
import o.FragmentActivationPagePublicLoginBinding
import o.IntrinsicMeasureBlocksVerticalMaxWidth12
import o.ab
import o.getCallingPid
import o.nullInputStream
import o.resetOverride
import o.setButtonTintMode

internal class OfflineHomeFragmentOnCreateViewLambda(private val fragment: OfflineHomeFragment,
                                            private val flag: Boolean,
                                            private val mode: setButtonTintMode,
                                            private val firstLong: Long,
                                            private val secondLong: Long,
                                            private val binding: FragmentActivationPagePublicLoginBinding,
                                            private val thirdLong: Long,
                                            private val fourthLong: Long,
                                            private val stream: nullInputStream) : Function2<ab, Int, Unit> {
    override fun invoke(composer: ab, changed: Int) {
        // Nothing changed and the composer allows skipping: skip this group
        if ((changed and 0xb) == 2 && composer.printStackTrace()) {
            composer.hasFeature()
        } else {
            getCallingPid.findIgnoreUnknownProperties(false,
                    OfflineHomeFragmentOnCreateViewAction(fragment), composer, 0, 1)
            // A new content object is created on each call that is not skipped, and each one is
            // handed the same captured values.
            resetOverride.findIgnoreUnknownProperties(
                    null, null, null,
                    IntrinsicMeasureBlocksVerticalMaxWidth12.BuiltInFictitiousFunctionClassFactory(composer,
                            470225095,
                            OfflineHomeFragmentOnCreateViewContent(flag,
                                    mode,
                                    firstLong,
                                    secondLong,
                                    binding,
                                    thirdLong,
                                    fourthLong,
                                    fragment,
                                    stream)),
                    composer, 3072, 7)
        }
    }
}
