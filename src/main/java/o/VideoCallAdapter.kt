/*
 * Shows video call participants in a grid, where each VideoCallViewHolder attaches its
 * participant's video view and listens to the coordinator for audio and video changes. Holders
 * bind only while isScrolledDown is true. That flag is computed in bindVisibleItems each time
 * scrolling goes idle, and it is reset when the adapter leaves the RecyclerView. Attaching to a
 * RecyclerView installs the span lookup and scroll listener, and detaching removes them. Detaching
 * or recycling a holder empties its video container and unregisters it from the coordinator.
 */
package o

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.databinding.RowVideoCallSingleBinding
import java.util.concurrent.atomic.AtomicBoolean
import androidx.constraintlayout.widget.ConstraintLayout as AesCtrHmacAeadKey
import androidx.recyclerview.widget.DiffUtil as DiffHelper
import androidx.recyclerview.widget.ListAdapter as NoOpContinuation
import app.Injection as ServiceLocator
import common.VideoCallViewModel as Criteria
import core.VideoCallItem as ObjectStreamClass
import o.VideoCallCoordinator as AnnotationDeserializer
import util.setVisibleOrHidden as visibleOrHidden

class VideoCallAdapter(
    private val criteria: Criteria,
    private val deserializer: AnnotationDeserializer = ServiceLocator.videoCallCoordinator()
) : NoOpContinuation<ObjectStreamClass, VideoCallAdapter.VideoCallViewHolder>(ObjectDiffCallback()) {

    /**
     * Gates VideoCallViewHolder.bind. It is set only in bindVisibleItems, to true when the first
     * completely visible position is above 0, and it is cleared on detach from the RecyclerView.
     */
    val isScrolledDown = AtomicBoolean(false)
    private val youLabel = ServiceLocator.provideTrHelper().translate("conversation_nav.details.you")
    private var recyclerView: RecyclerView? = null

    init {
        // Stable ids come from getItemId, so items whose streamLabel() values are equal share an
        // id.
        setHasStableIds(true)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            DebugLog.log("state: $newState")
            if (newState == RecyclerView.SCROLL_STATE_IDLE) bindVisibleItems()
        }
    }

    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Position 0 takes 2 spans. An item also takes 2 when the one before it is a pair
            // start. For example, with 6 items, position 5 gets 2 spans because isPairStart(4)
            // holds, while position 4 gets 1.
            return when {
                position == 0 -> 2
                isPairStart(position - 1) -> 2
                else -> 1
            }
        }
    }

    override fun onBindViewHolder(holder: VideoCallViewHolder, position: Int) {
        holder.participant = getItem(position)
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoCallViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_video_call_single, parent, false)
        // Each cell is half the parent's width.
        view.layoutParams.width = parent.width / 2
        // Example: a parent 1000 px tall with no padding at density 2.0 gives a container 500 - 2
        // = 498 px tall. If the container's params are not AesCtrHmacAeadKey.LayoutParams, the
        // inflated height stays.
        return VideoCallViewHolder(view).apply {
            (binding.videoContainer.layoutParams as? AesCtrHmacAeadKey.LayoutParams)?.let {
                // Half of the inner height, minus one dp
                it.height = ((parent.height - parent.paddingBottom - parent.paddingTop) / 2) -
                    (Resources.getSystem().displayMetrics.density * 1.0f).toInt()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: VideoCallViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Rebinds a holder coming back on screen. bind returns at once unless isScrolledDown is
        // true.
        holder.bind()
    }

    override fun onViewDetachedFromWindow(holder: VideoCallViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Empties the container and unregisters the holder so a detached row stops taking
        // coordinator callbacks.
        holder.binding.videoContainer.removeAllViews()
        deserializer.removeListener(holder)
    }

    override fun onViewRecycled(holder: VideoCallViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.videoContainer.removeAllViews()
        deserializer.removeListener(holder)
    }

    override fun getItemId(position: Int) = getItem(position).streamLabel().hashCode().toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = spanSizeLookup
        this.recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = null
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = null
        // Holders will not bind again until the next idle scroll sets the flag.
        isScrolledDown.set(false)
    }

    private fun bindVisibleItems() {
        recyclerView?.let {
            (it.layoutManager as? GridLayoutManager)?.run {
                val first = this.findFirstCompletelyVisibleItemPosition()
                // The first position must be completely visible, while the last may be partly
                // visible. For example, first 2 and last 5 bind positions 2 through 5.
                val last = this.findLastVisibleItemPosition()

                DebugLog.log("first: $first, last: $last")

                // If first is 0, or -1 when nothing is completely visible, the flag becomes false
                // and nothing is bound.
                this@VideoCallAdapter.isScrolledDown.set(first > 0)
                if (this@VideoCallAdapter.isScrolledDown.get()) {
                    DebugLog.log("binding")
                    for (index in first..last) {
                        try {
                            (it.findViewHolderForAdapterPosition(index) as? VideoCallViewHolder)?.bind()
                        } catch (exception: Exception) {
                            // A failure is logged per position so the loop goes on to the rest.
                            DebugLog.log("bind failed at $index: $exception")
                        }
                    }
                }
            }
        }
    }

    private fun isPairStart(position: Int) =
        if (itemCount != 0) {
            // True only when position is a multiple of 4 and is the second-to-last index. For
            // example, 6 items gives position 4, and 2 items gives position 0.
            position % 4 == 0 && itemCount - (position + 1) == 1
        } else {
            false
        }

    inner class VideoCallViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view), AnnotationDeserializer.ParticipantListener {

        val binding = RowVideoCallSingleBinding.bind(view)
        var participant: ObjectStreamClass? = null

        /**
         * Tapping the row clears the selection. The holder drops any earlier registration,
         * attaches the item's view, registers with data.subscriber, then shows the current audio
         * and video state.
         */
        fun bind() {
            if (!isScrolledDown.get()) return

            itemView.setOnClickListener {
                criteria.selection.select(null)
            }

            participant?.let { data ->
                deserializer.removeListener(this)

                binding.name.let {
                    // Items without a subscriber show the translated "you" label instead of a
                    // name.
                    it.text = if (data.hasSubscriber) {
                        data.sanitizedName
                    } else {
                        youLabel
                    }
                }

                data.attachView(binding.videoContainer)
                data.coordinator.addListener(this, data.subscriber)

                bindState(data)
            }
        }

        override fun onAudioLevel(level: Float) {
            // The activity indicator shows for any non-zero level.
            binding.active.visibleOrHidden(level != 0f)
        }

        override fun setEnabled(audioEnabled: Boolean) {
            // Muted audio hides the activity indicator and puts the mic-off icon at the name's
            // start. Drawable 0 removes it.
            val drawable = if (audioEnabled) 0 else {
                onAudioLevel(0f)
                com.prirero.wipo.R.drawable.ic_mic_off_mini
            }
            binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
        }

        override fun setSelected(videoEnabled: Boolean) {
            // Initials show only while video is off.
            binding.shortName.visibleOrHidden(!videoEnabled)
        }

        private fun bindState(data: ObjectStreamClass) {
            // Applies the item's present hasAudio and hasVideo the same way setEnabled and
            // setSelected do.
            val drawable = if (data.hasAudio()) 0 else {
                onAudioLevel(0f)
                com.prirero.wipo.R.drawable.ic_mic_off_mini
            }
            binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)

            val shouldUseShortName = data.hasVideo()
            binding.shortName.visibleOrHidden(!shouldUseShortName)
            binding.shortName.text = data.initials
        }
    }

    class ObjectDiffCallback : DiffHelper.ItemCallback<ObjectStreamClass>() {

        override fun areItemsTheSame(oldItem: ObjectStreamClass, newItem: ObjectStreamClass) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ObjectStreamClass, newItem: ObjectStreamClass) =
            oldItem.contentState() == newItem.contentState()
    }
}
