package com.prirero.android.models

import android.view.View
import app.Injection
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Runs an app script when its view is tapped. The answer is read as the button(s) to show next and
 * handed to [onResult] with the block it came from; a failed call goes to its onError.
 *
 * @throws IllegalArgumentException when there is no script to run
 */
class AppScriptButtonClickListener @JvmOverloads constructor(
    appScriptInfo: AppScriptInfo?,
    private val viewHolder: BlockCreator.BlockViewHolder? = null,
    private val blockInfo: BlockInfo<*, *>? = null,
    private val onResult: OnResult? = null,
) : View.OnClickListener {

    private val appScriptInfo: AppScriptInfo = requireNotNull(appScriptInfo) { "No app script to run" }

    override fun onClick(v: View) {
        Injection.appScope.launch {
            val answer = Injection.appScriptsExecutor.executeAppScriptFlow<Any>(
                appScriptInfo,
                errorCallback = { onResult?.onError(it, viewHolder, blockInfo) },
            ).firstOrNull() ?: return@launch
            val buttons = (answer as? List<*> ?: listOf(answer)).mapNotNull {
                runCatching { ObjectMapperFactory.mapper().convertValue(it, AppScriptButton::class.java) }.getOrNull()
            }
            onResult?.onSuccess(viewHolder, buttons.firstOrNull(), blockInfo, buttons)
        }
    }

    interface OnResult {
        fun onSuccess(
            viewHolder: BlockCreator.BlockViewHolder?,
            action: AppScriptButton?,
            blockInfo: BlockInfo<*, *>?,
            multipleBlockDataActions: List<AppScriptButton>,
        )

        fun onError(error: Throwable?, viewHolder: BlockCreator.BlockViewHolder?, blockInfo: BlockInfo<*, *>?)
    }
}
