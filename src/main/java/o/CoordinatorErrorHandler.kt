/*
 * Wraps a throwable so that invoking the handler just passes it to ErrorLogger.
 */
package o

import common.ErrorLogger

class CoordinatorErrorHandler(val error: Throwable) {

    operator fun invoke() {
        ErrorLogger.log(error)
    }

}
