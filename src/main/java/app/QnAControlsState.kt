package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prirero.android.ui.livestream.state.QnASorting

/** The Q&A controls state: the list's sort choice, which its sort menu sets (newest first until another is picked). */
class QnAControlsState(val sorting: MutableState<QnASorting> = mutableStateOf(QnASorting.TimeDescending))
