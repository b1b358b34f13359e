package o

/** The listener roles a selection control's callbacks take. */
interface Callbacks {
    /** Hears a value being chosen. */
    interface ValueListener

    /** Hears buttons being added. */
    interface ButtonListener
}
