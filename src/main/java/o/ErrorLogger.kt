package o

/** The app's error logger is common.ErrorLogger; callers in o get that class. */
typealias ErrorLogger = common.ErrorLogger
