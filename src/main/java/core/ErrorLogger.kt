package core

/** The app's error logger is common.ErrorLogger; callers importing it from here get that class. */
typealias ErrorLogger = common.ErrorLogger
