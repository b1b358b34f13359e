package o

/** Where an activation presenter initializes its view (the same slot as PresenterContext). */
typealias ActivationSettings = PresenterContext
