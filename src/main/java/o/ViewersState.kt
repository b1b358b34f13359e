package o

import com.prirero.android.ui.livestream.model.Interaction

/** Who is watching the stream, for its viewers panel: the counts the node sends and the viewers shown. */
data class ViewersState(
    val length: Int?,
    val count: Int?,
    val participants: List<Interaction.Viewer>,
)
