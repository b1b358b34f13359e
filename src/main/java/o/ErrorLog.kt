package o

/** The error log of the authenticator is the app's common.ErrorReporter (log = report). */
typealias ErrorLog = common.ErrorReporter
