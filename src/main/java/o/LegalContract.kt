/*
 * Declares the presenter and view pair for a legal-requirements screen: the presenter takes link,
 * notice and retry events, while the view lists policies and shows notice HTML, error dialogs and
 * activation success.
 */
package o

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement

interface LegalContract {

    interface Presenter : BaseContract.Base {

        fun onLinkClicked(link: String)

        fun onRetry()

        fun onNoticeClicked(notice: String)
    }

    interface View : BaseContract.Loading, BaseContract.Navigation {

        fun addPrireRoPolicies(policies: ArrayList<LegalRequirement>)

        fun showNoticesHtml(htmlText: String)

        fun showErrorDialog(title: String, text: String, buttonText: String?)

        fun showActivationSuccess(bundle: Bundle)
    }
}
