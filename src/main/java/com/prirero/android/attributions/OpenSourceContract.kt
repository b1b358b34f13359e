package com.prirero.android.attributions

import com.prirero.android.attributions.data.Component
import com.prirero.android.attributions.data.ComponentLicense

/**
 * The open-source credits screen: the list of components and their licences, and one component's
 * licence, copyright and notice texts.
 */
interface OpenSourceContract {

    interface OpenSourceView {
        fun dismissView()
        fun initAdapter(componentLicenses: List<ComponentLicense>)
        fun displayToolbarTitle(title: String)
        fun displayFossList()
        fun hideFossList()
        fun displayFossDetail(htmlContent: String)
        fun hideFossDetail()
    }

    interface OpenSourcePresenter {
        fun viewReady()
        fun fossItemClicked(component: Component)
        fun closeButtonClicked()
        fun backButtonClicked()
    }
}
