package common

/** The view part of a nav screen: it shows a nav doc of type [D] in the screen [F]. */
abstract class NavPresenter<D, F>
