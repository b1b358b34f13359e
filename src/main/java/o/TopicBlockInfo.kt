/*
 * Data holder for an optional image bitmap, animation renderer, access mode and touch target. Its
 * generated equality and hashing use all four constructor properties.
 */
package o

import androidx.compose.ui.graphics.ImageBitmap

data class TopicBlockInfo(
    private var painter: ImageBitmap? = null,
    private var animationRenderer: AnimationRenderer? = null,
    private var mode: VarHandleAccessMode? = null,
    var touchTarget: TouchTarget? = null
) {

    /**
     * Prints the four values in constructor order under the labels written in the string.
     */
    override fun toString(): String {
        return "TopicBlockInfo(BuiltInFictitiousFunctionClassFactory=" + painter + ", native_onBookmarkMouseUpEvent=" + animationRenderer + ", findIgnoreUnknownProperties=" + mode + ", effectTypeIsVoIP=" + touchTarget + ')'
    }
}
