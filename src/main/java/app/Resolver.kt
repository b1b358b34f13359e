package app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prirero.android.ui.livestream.state.QnASorting

/** The Q&A list's sort choice, which its sort menu sets (newest first until another is picked). */
class Resolver(val sorting: MutableState<QnASorting> = mutableStateOf(QnASorting.TimeDescending))
