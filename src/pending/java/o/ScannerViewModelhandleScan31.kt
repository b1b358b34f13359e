/*
 * Stateless singleton whose one method forwards directly to RenderNode.destroyDisplayListData.
 */
package o

import android.view.RenderNode

internal object ScannerViewModelhandleScan31 {

    fun destroyDisplayListData(node: RenderNode) {
        node.destroyDisplayListData()
    }

}
