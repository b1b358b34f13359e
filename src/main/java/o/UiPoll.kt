package o

import com.prirero.android.ui.livestream.model.Poll

/** The running poll of the stream: its execution id, whether its results show, and the poll. */
data class UiPoll(val id: String?, val showResults: Boolean, val poll: Poll)
