/*
 * Shows a list of string pairs as video-call participant rows. The first value of each pair is the
 * participant id and the second is the name shown on the row. Binding a row builds a photo URL
 * from the view model's session event and loads it, and shows initials if the load fails. Tapping
 * a row either cancels an incoming call, when the id matches the event's pid, or emits an event
 * that opens an action menu.
 */
package o

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter as NoOpContinuation
import app.ImageLoader
import common.ClassResolver
import o.QuestionAvatars.initials as initialsOf
import shared.ServiceLocator
import util.hide
import util.show
import com.prirero.android.R
import com.prirero.android.databinding.RowVideoCallPaxBinding
import com.prirero.android.domain.data.model.PrireRoEvent
import java.lang.reflect.Method
import kotlinx.coroutines.launch

class PaxAdapter(
    private val viewModel: PaxViewModel,
    private val repository: PaxDataSource = ServiceLocator.paxDataSource()
) : NoOpContinuation<Pair<String, String>, RecyclerView.ViewHolder>(PaxAdapter.DiffCallback()) {

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_video_call_pax, parent, false)
        return PaxViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PaxViewHolder instances.
        val paxHolder = holder as PaxAdapter.PaxViewHolder
        val item: Pair<String, String> = currentList[position]
        // The listener captures this bind's item, so a recycled row reports the participant it
        // currently shows.
        paxHolder.binding.root.setOnClickListener { paxHolder.onPaxClicked(item, it) }

        // Rows are recycled, so the initials view left visible by an earlier failed load is hidden
        // before the new image loads.
        paxHolder.binding.paxNameImg.hide()
        val nodeUrl = viewModel.session.event.nodeUrl
        val eid = viewModel.session.event.eid
        val photoName = "${item.first}-photo"
        // The photo URL builder is resolved reflectively once and then cached.
        val photoUrl: String = try {
            var method = ClassResolver.methodCache[-328289244]
            if (method == null) {
                method = (ClassResolver.resolveClass(TextUtils.getOffsetAfter("", 0) + 32,
                        ((Process.getThreadPriority(0) + 20 shr 6) + 17088).toChar(), 1531 - Color.red(0)) as Class<*>)
                        .getMethod("effectTypeIsVoIP", String::class.java, String::class.java, String::class.java, String::class.java)
                ClassResolver.methodCache[-328289244] = method
            }
            (method as Method).invoke(null, nodeUrl, eid, photoName, "photo") as String
        } catch (e: Throwable) {
            // Reflective invoke wraps failures of the called method, so the cause is rethrown to
            // surface the real error.
            throw e.cause ?: e
        }
        ImageLoader.loadImageWithListener(photoUrl, paxHolder.binding.paxImg, PaxAdapter.PhotoLoadListener(paxHolder, item))
        paxHolder.binding.paxName.text = item.second
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of the first value, for example "a" gives 97, so it stays the same
        // when only the name changes.
        return currentList[position].first.hashCode().toLong()
    }

    inner class PaxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: RowVideoCallPaxBinding = RowVideoCallPaxBinding.bind(view)

        fun onPaxClicked(item: Pair<String, String>, view: View) {
            val viewModel = this@PaxAdapter.viewModel
            val pid = item.first
            val name = item.second
            val event: PrireRoEvent = viewModel.session.event
            // Tapping the row whose id equals the session event's pid cancels the incoming call
            // and skips the menu.
            if (event.pid == pid) {
                viewModel.scope.launch { viewModel.cancelIncomingCall(pid) }
                return
            }
            viewModel.viewModelScope.launch {
                viewModel.event.emit(VideoCallEvent.OpenActionMenu(pid, name, view))
            }
        }
    }

    class PhotoLoadListener(
        private val holder: PaxViewHolder,
        private val pair: Pair<String, String>
    ) : ImageLoader.ImageLoadListener() {

        override fun onLoadingFailed(exception: Exception?) {
            super.onLoadingFailed(exception)
            // Covers a failed photo load with initials taken from the participant's name.
            holder.binding.paxNameImg.show()
            holder.binding.paxNameImg.setText(initialsOf(pair.second))
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<String, String>>() {
        /**
         * Both checks compare the whole pair, so a renamed participant counts as a different item
         * rather than a content change.
         */
        override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean = oldItem == newItem
    }
}
