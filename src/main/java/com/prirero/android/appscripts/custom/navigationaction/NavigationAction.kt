/*
 * Sealed base for navigation actions, where subclasses override the hook they handle. Both hooks
 * return null unless overridden, so an action yields no result for a hook it leaves alone.
 * handleAppScript declares checked reflection exceptions for Java callers.
 */
package com.prirero.android.appscripts.custom.navigationaction

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import java.lang.reflect.InvocationTargetException
import common.ConfigurationManager
import common.TrHelper

sealed class NavigationAction {
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open fun handleAppScript(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper
    ): Map<String, Any>? = null

    open fun handleSourceLoad(
        event: PrireRoEvent,
        appScriptInfo: AppScriptInfo,
        trHelper: TrHelper,
        configurationManager: ConfigurationManager
    ): Map<String, Any>? = null
}
