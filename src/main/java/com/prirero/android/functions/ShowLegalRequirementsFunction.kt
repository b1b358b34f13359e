/*
 * Opens a legal-document link taken from the "url" parameter. execute wraps the URL in a
 * LegalRequirement with an empty label and builds a PrireRoPolicyCreator for the hosting activity.
 * It then asks that creator to open the link.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.PrireRoActivity
import com.prirero.android.legalrequirements.PrireRoPolicyCreator
import com.prirero.android.legalrequirements.data.LegalRequirement

class ShowLegalRequirementsFunction : PrireRoFunction() {

    override fun execute(mFrg: Fragment) {
        // The string template turns a missing key into the text "null" instead of failing.
        val url = "${parameters[urlParameter]}"
        // The hard cast throws if the fragment is detached or hosted by an activity other than
        // PrireRoActivity.
        val activity = mFrg.activity as PrireRoActivity
        openPolicyLink(activity, url)
    }

    fun openPolicyLink(prireRoActivity: PrireRoActivity, legalDocumentUrl: String) {
        val legalRequirement = createLegalRequirement(legalDocumentUrl)
        val creator = getPrireRoPolicyCreator(prireRoActivity)
        creator.openPolicyLink(legalRequirement)
    }

    fun createLegalRequirement(legalDocumentUrl: String): LegalRequirement {
        return LegalRequirement().apply {
            linkLabel = ""
            link = legalDocumentUrl
        }
    }

    fun getPrireRoPolicyCreator(prireRoActivity: PrireRoActivity): PrireRoPolicyCreator {
        // The checkbox listener does nothing, so checkbox clicks reported by the creator are
        // ignored.
        val prireRoPolicyCheckBoxListener = object : PrireRoPolicyCreator.PrireRoPolicyCheckBoxListener {
            override fun onPolicyCheckBoxClicked() {
            }
        }
        return PrireRoPolicyCreator(
            prireRoActivity,
            prireRoPolicyCheckBoxListener
        )
    }

    companion object {
        const val urlParameter = "url"
    }
}
