/*
 * Nests two callback interfaces: one reports a selected value and index, one adds buttons.
 */
package o

interface SelectionCallbacks {

    interface ValueCallback : Callbacks.ValueListener {
        fun onValueSelected(value: String, index: Int)
    }

    interface ButtonCallback : Callbacks.ButtonListener {
        fun addButton(label: String, tag: String, index: Int)
    }
}
