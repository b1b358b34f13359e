/*
 * Contract for exposing an integer action id with optional Bundle arguments.
 */
package actions

import android.os.Bundle

interface ActionWithArguments {
    val actionId: Int
    val arguments: Bundle?
}
