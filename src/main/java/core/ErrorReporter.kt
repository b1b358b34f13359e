package core

/** The app's error reporter is common.ErrorReporter; callers importing it from here get that object. */
typealias ErrorReporter = common.ErrorReporter
