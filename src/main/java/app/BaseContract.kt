package app

/** The roles a screen's contract builds on: its view, the view's callbacks and the presenter's actions. */
interface BaseContract {
    interface BaseView

    interface BaseViewCallbacks

    interface BaseActions
}
