package o

import com.prirero.android.models.AppScriptInfo

/** The base of a configuration known by its [uuid]; it may carry the app script it came with. */
abstract class BaseConfig(open val uuid: String, scriptInfo: AppScriptInfo?)
