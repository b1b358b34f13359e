package common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.Injection
import com.prirero.android.databinding.RowVideoCallPaxBinding
import core.VideoCallItem

/** One row per participant of the call: initials and name, "you" for the local participant. */
class PaxListAdapter(private val viewModel: PaxListDetailViewModel) :
    ListAdapter<VideoCallItem, PaxListAdapter.PaxViewHolder>(Diff) {

    private val you = Injection.provideTrHelper().translate("conversation_nav.details.you")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaxViewHolder(RowVideoCallPaxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaxViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.paxName.text = if (item.hasSubscriber) item.sanitizedName else you
        holder.binding.paxNameImg.text = item.initials
    }

    class PaxViewHolder(val binding: RowVideoCallPaxBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<VideoCallItem>() {
        override fun areItemsTheSame(oldItem: VideoCallItem, newItem: VideoCallItem) = oldItem.streamLabel() == newItem.streamLabel()
        override fun areContentsTheSame(oldItem: VideoCallItem, newItem: VideoCallItem) = oldItem.contentState() == newItem.contentState()
    }
}
