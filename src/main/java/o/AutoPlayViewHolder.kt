package o

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that can play by itself while it is visible (o.AutoPlayHelper starts and stops it). */
abstract class AutoPlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Whether the row has something to play. */
    abstract val isPlayable: Boolean

    /** Whether the row's playback is stopped. */
    abstract val isStopped: Boolean

    abstract fun start()

    abstract fun stop()
}
