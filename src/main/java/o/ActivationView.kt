package o

/** The activation form page as its presenter (ThirdPartyLoginPresenter) names it. */
typealias ActivationView = ActivationContract.View
