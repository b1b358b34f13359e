package app

import common.ConfigurationManager

/**
 * The app's switches as this build ships them: the custom navigation actions run locally.
 */
class TaskSchedulerImpl : ConfigurationManager {
    override fun isLocalExecutionEnabled(): Boolean = true
}
