/*
 * Shows a single full-size RecyclerView tile with one call participant in the large main slot and,
 * in most cases, the local participant in a smaller top slot. submitSpeakers stores the
 * participant list and rebinds position 0. bind then picks who goes in each slot, based on
 * embedded mode, who is speaking and how many participants there are. With three or more
 * participants and nobody speaking, a coroutine loop in scope keeps picking the main participant.
 * The firstItemVisible flag is set by the idle-scroll listener and cleared on detach, and it gates
 * all binding; updateJob is cancelled whenever the tile is rebound or detached.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.databinding.RowVideoCallActiveSpeakerBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.Injection as ServiceLocator
import common.TrHelper as Translator
import common.VideoCallViewModel as VideoCallController
import core.VideoCallItem as CallParticipant
import o.DebugLog
import o.VideoCallCoordinator as CallSession
import util.setVisibleOrGone
import util.setVisibleOrHidden

/**
 * Collaborators default to the ServiceLocator; dispatcher is used only for the three-second wait
 * in the update loop.
 */
class ActiveSpeakerAdapter(
    private val criteria: VideoCallController,
    private val deserializer: CallSession = ServiceLocator.videoCallCoordinator(),
    private val mode: Translator = ServiceLocator.provideTrHelper(),
    private val scope: CoroutineScope = ServiceLocator.appScope,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pendingSpeaker: CallParticipant? = null
    private var activeSpeaker: CallParticipant? = null
    private var updateJob: Job? = null
    /**
     * Recomputed on every submitSpeakers call; null when every participant has a subscriber.
     */
    private var selfParticipant: CallParticipant? = null

    /**
     * Starts true so the first bind draws content; while false, bind and the update loop bind
     * nothing.
     */
    val firstItemVisible: AtomicBoolean = AtomicBoolean(true)
    /**
     * Translated once at construction and shown instead of a name for a participant without a
     * subscriber.
     */
    private val youLabel = ServiceLocator.provideTrHelper().translate("conversation_nav.details.you")
    private val speakers = arrayListOf<CallParticipant>()

    init { setHasStableIds(true) }

    /**
     * Replaces the whole list and takes the first participant without a subscriber as the local
     * one. With two or fewer participants the flag is forced back to true, so the tile redraws
     * even if an earlier scroll cleared it. Notifying position 0 is enough because it is the only
     * item.
     */
    fun submitSpeakers(list: List<CallParticipant>) {
        speakers.clear()
        speakers.addAll(list)
        selfParticipant = speakers.firstOrNull { !it.hasSubscriber }
        if (speakers.size <= 2) {
            firstItemVisible.set(true)
        }
        notifyItemChanged(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * The cleared flag and the cancelled job stop the update loop. Later binds draw nothing until
     * an idle scroll, or submitSpeakers with two or fewer participants, sets the flag again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        firstItemVisible.set(false)
        updateJob?.cancel()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
            super.onScrollStateChanged(recyclerView, state)
            DebugLog.log("state: $state")
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so only a settled scroll updates the flag.
            if (state != 0) return

            val layout = recyclerView.layoutManager

            if (layout !is GridLayoutManager) return

            val assetPath = layout.findFirstCompletelyVisibleItemPosition()
            // Any first fully visible position other than 0 clears the flag.
            firstItemVisible.set(assetPath == 0)
            DebugLog.log("first: $assetPath")

            // Rebinding re-runs the slot choice with the new flag value; an exception thrown while
            // binding is only logged.
            try {
                val viewHolder = recyclerView.findViewHolderForLayoutPosition(assetPath) as? ActiveSpeakerViewHolder ?: return

                viewHolder.bind()
            } catch (e: Exception) {
                DebugLog.log("bind failed at $assetPath: $e")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActiveSpeakerViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each tile takes the parent's full width and its height minus vertical padding, so the
        // one item fills the list.
        return ActiveSpeakerViewHolder(LayoutInflater.from(parent.context).inflate(com.prirero.android.R.layout.row_video_call_active_speaker, parent, false).apply {
            layoutParams.width = parent.width
            layoutParams.height = parent.height - parent.paddingTop - parent.paddingBottom
        })
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
       (holder as ActiveSpeakerViewHolder).apply {
           super.onViewDetachedFromWindow(this)

           // Stops the loop and drops the listeners and the click handler when the tile leaves the
           // window; bind attaches them again.
           updateJob?.cancel()
          unbind()
       }
    }

    override fun getItemId(position: Int): Long {
        // There is only one item, so one fixed id satisfies setHasStableIds.
        return -758367951L
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class ActiveSpeakerViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val binding = RowVideoCallActiveSpeakerBinding.bind(v)


        /**
         * Each call first clears the listeners and the click handler, so repeated binds do not
         * stack them. Slots are chosen in this order: embedded mode puts the local participant on
         * top and shows a label; otherwise a speaking participant takes the main slot; with one
         * participant the local one is main; with two, the first with a subscriber is main and the
         * local one goes on top; with three or more, startDelayedUpdate decides. For example,
         * three silent participants go to the loop.
         */
        fun bind() {
            unbind()

            itemView.setOnClickListener { criteria.selection.select(null) }

            if (firstItemVisible.get()) {
                // Cancels any running loop before slots are chosen, so an earlier iteration stops
                // rebinding the main slot.
                updateJob?.cancel()

                unbind()
                itemView.setOnClickListener { criteria.selection.select(null) }

                binding.apply {
                    // The top strip shows in embedded mode or when there is more than one
                    // participant; the main views show only outside embedded mode.
                    wrapTopContainer.setVisibleOrGone(deserializer.isEmbeddedUrlEnabled || speakers.size > 1)
                    embeddedLabel.setVisibleOrGone(deserializer.isEmbeddedUrlEnabled)
                    mainContainer.setVisibleOrGone(!deserializer.isEmbeddedUrlEnabled)
                    mainShortName.setVisibleOrGone(!deserializer.isEmbeddedUrlEnabled)
                    mainName.setVisibleOrGone(!deserializer.isEmbeddedUrlEnabled)
                }

                val active = speakers.firstOrNull { it.isSpeaking() == true }

                if (deserializer.isEmbeddedUrlEnabled) {
                    selfParticipant?.also { bindTop(it)}
                    binding.embeddedLabel.setText(mode.translate("video_calls.embedded.label"))
                } else if (active != null) {
                    selfParticipant?.also { bindTop(it)}
                    pendingSpeaker = active
                    bindMain(active)
                } else if (speakers.size <= 1) {
                    selfParticipant?.also { bindMain(it) }
                } else if (speakers.size == 2) {
                    selfParticipant?.also { bindTop(it)}
                    speakers.first{ it.hasSubscriber }.also { primary ->
                        bindMain(primary)
                        pendingSpeaker = primary
                    }
                } else {
                    startDelayedUpdate()
                }
            }
        }

        /**
         * Attaches the participant's view to the top container, labels it with sanitizedName or
         * youLabel, and registers topListener for later changes. Initials show only when
         * hasVideo() is exactly false, and the mic-off icon shows when hasAudio() is false.
         */
        private fun bindTop(chairman: CallParticipant) {

            chairman.attachView(binding.topContainer, true)

            if (chairman.hasSubscriber) {
                binding.topName.setText(chairman.sanitizedName)
            } else {
                binding.topName.setText(youLabel)
            }

            binding.topShortName.text = chairman.initials

            chairman.coordinator.addListener(topListener, chairman.subscriber)

            binding.topShortName.setVisibleOrHidden(chairman.hasVideo() == false)

            binding.topName.setCompoundDrawablesRelativeWithIntrinsicBounds(if (chairman.hasAudio()) 0 else com.prirero.wipo.R.drawable.ic_mic_off_mini, 0, 0, 0)
        }

        /**
         * Same steps as bindTop, but for the main container and with mainListener, which ignores
         * audio levels.
         */
        private fun bindMain(primary: CallParticipant) {

            primary.attachView(binding.mainContainer)

            if (primary.hasSubscriber) {
                binding.mainName.setText(primary.sanitizedName)
            } else {
                binding.mainName.setText(youLabel)
            }

            binding.mainShortName.text = primary.initials

            primary.coordinator.addListener(mainListener, primary.subscriber)

            binding.mainShortName.setVisibleOrHidden(primary.hasVideo() == false)

            binding.mainName.setCompoundDrawablesRelativeWithIntrinsicBounds(if (primary.hasAudio()) 0 else com.prirero.wipo.R.drawable.ic_mic_off_mini, 0, 0, 0)
        }

        // Picks the main participant again every three seconds while the first item is visible.
        private fun startDelayedUpdate() {
            // Clearing first stops each iteration from stacking the previous iteration's
            // listeners.
            unbind()
            itemView.setOnClickListener { criteria.selection.select(null) }
            // A false flag ends the loop because no new job is launched.
            if (firstItemVisible.get()) {
                selfParticipant?.apply {
                    bindTop(this)
                }

                // Each iteration stores its job in updateJob, so cancelling that field stops the
                // latest iteration and with it the rest of the chain.
                updateJob = scope.launch {
                    val nextSpeaker: CallParticipant? = speakers.firstOrNull { it.isSpeaking() == true }

                    nextSpeaker?.also {
                        activeSpeaker = nextSpeaker
                        pendingSpeaker = nextSpeaker
                        bindMain(nextSpeaker)
                    } ?: kotlin.run {
                        // With nobody speaking, the main slot goes to the first non-local
                        // participant whose subscriber is in its coordinator's activeSubscribers,
                        // else to the first with a subscriber. For example, with A local, B
                        // inactive and C active, C is chosen.
                        val primary = speakers.firstOrNull { it != selfParticipant && it.coordinator.activeSubscribers.contains(it.subscriber) } ?: speakers.first{ it.hasSubscriber }

                        activeSpeaker = null
                        pendingSpeaker = primary
                        bindMain(primary)
                    }

                    // The three-second wait runs on dispatcher, and then the loop starts again
                    // from unbind.
                    withContext(dispatcher) {
                        delay(3000)
                    }

                    startDelayedUpdate()
                }
            }
        }

        /**
         * Both listeners are removed through deserializer.
         */
        fun unbind() {
            itemView.setOnClickListener(null)
            deserializer.removeListener(topListener)
            deserializer.removeListener(mainListener)
        }

        /**
         * muted true hides the initials. volume false hides the activity indicator and shows the
         * mic-off icon. An audio level of exactly 0f hides the indicator, and any other level
         * shows it.
         */
        private val topListener = object : CallSession.ParticipantListener {
            override fun setSelected(muted: Boolean) { binding.topShortName.setViewHidden(muted) }
            override fun setEnabled(volume: Boolean) {
                if (!volume) binding.topActive.setVisibleWhenNonZero(0f)
                binding.topName.setMicIndicator(volume)
            }
            override fun onAudioLevel(f: Float) { binding.topActive.setVisibleWhenNonZero(f) }
        }
        private val mainListener = object : CallSession.ParticipantListener {
            override fun setSelected(muted: Boolean) { binding.mainShortName.setViewHidden(muted) }
            override fun setEnabled(volume: Boolean) { binding.mainName.setMicIndicator(volume) }
            override fun onAudioLevel(f: Float) {}
        }
    }

    companion object {
        /**
         * Shows the mic-off icon at the start when speaking is false, and no drawable otherwise.
         */
        fun TextView.setMicIndicator(speaking: Boolean) {
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(if (speaking) 0 else com.prirero.wipo.R.drawable.ic_mic_off_mini, 0, 0, 0)
        }

        /**
         * Shown for any value other than exactly 0f, hidden otherwise.
         */
        fun View.setVisibleWhenNonZero(v: Float) {
            setVisibleOrHidden(0f != v)
        }

        /**
         * Inverts the flag: true hides the view.
         */
        fun View.setViewHidden(b: Boolean) {
            setVisibleOrHidden(!b)
        }
    }
}
