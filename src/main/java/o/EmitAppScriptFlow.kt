package o

import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo

/**
 * Runs the app script on the server, as AppScriptsExecutor.executeAppScriptFlow does when no local
 * result stands: a post whose params carry a photo or video (`_media_meta`) goes as a multipart
 * upload; the script's JSON answer.
 */
internal suspend fun emitAppScriptFlow(appScriptInfo: AppScriptInfo, executor: AppScriptsExecutor): Any =
    if (appScriptInfo.params?.get("_media_meta") is Map<*, *>) {
        executor.repository.postAppScriptMultipart(appScriptInfo.path, executor.postFeedImageOrVideoMultipart(appScriptInfo.params!!))
    } else {
        executor.repository.postAppScriptFlowHandleCall(appScriptInfo)
    }
