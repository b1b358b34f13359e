package o

import shared.ActivationPageContract

/**
 * The roles the screens' contracts build on. A page's view and presenter are the activation pages'
 * own (the built code page's contract, EventLoginContract, extends the same); the other roles carry
 * no members of their own.
 */
interface BaseContract {
    interface View : ActivationPageContract.View

    interface Presenter : ActivationPageContract.Presenter

    /** A part of a screen that shows errors and messages. */
    interface Component

    /** A presenter with no page of the activation flow. */
    interface Base

    /** A view that shows loading. */
    interface Loading

    /** A view that navigates. */
    interface Navigation
}
