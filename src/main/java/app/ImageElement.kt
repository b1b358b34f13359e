/*
 * Models an image screen element that holds an id, an image config and a url.
 */
package app

import com.prirero.android.models.AppScriptInfo
import o.ImageConfig

public data class ImageElement private constructor(
    public override val id: String,
    private val action: AppScriptInfo?,
    public val config: ImageConfig,
    public val url: String
) : ScreenElement(id, null, config, null) {
    /**
     * This public constructor always passes a null action, so only the private constructor can set
     * one.
     */
    public constructor(id: String, config: ImageConfig, url: String) : this(id, null, config, url)
}
