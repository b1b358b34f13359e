/*
 * Passes any throwable it is given straight to ErrorReporter.
 */
package com.prirero.android.fragments.conversation

import common.ErrorReporter

class ErrorLogging {
    fun run(error: Throwable) {
        ErrorReporter.report(error)
    }
}
