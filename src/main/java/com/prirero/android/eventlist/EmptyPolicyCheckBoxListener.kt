/*
 * Policy checkbox listener whose click callback does nothing, for opening a policy link where no
 * checkbox needs handling.
 */
package com.prirero.android.eventlist

import com.prirero.android.legalrequirements.PrireRoPolicyCreator

class EmptyPolicyCheckBoxListener : PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener {
    override fun onPolicyCheckBoxClicked() {
        // no op
    }
}
