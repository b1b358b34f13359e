/*
 * A paged list's footer row: each view holder is a bare frame holding one progress bar built in
 * code, and binding only toggles that bar by the load state.
 */
package common

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/** The footer of a paged list: a progress bar while the next page loads. */
class LoadStateFooterAdapter : LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder>() {

    class FooterViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val progressBar = ProgressBar(container.context).also { container.addView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder =
        FooterViewHolder(FrameLayout(parent.context))

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        // Only Loading shows the bar; NotLoading and Error both set it to GONE, so an error shows
        // nothing here.
        holder.progressBar.visibility = if (loadState is LoadState.Loading) android.view.View.VISIBLE else android.view.View.GONE
    }
}
