package o

import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject

/** Maps the live stream repository object to the parts of o.UiState. */
object UiStateMapper {
    /** The Q&A, when the stream has it. */
    @JvmStatic
    fun toQna(obj: LiveStreamRepositoryObject, emptyText: String, contentUrl: String, attendeeIds: List<String>): UiQna? {
        if (obj.stream?.qna != true) return null
        return UiQna(obj.highlightedQuestion ?: obj.question, obj.questions.orEmpty(), emptyText, contentUrl, attendeeIds)
    }

    /** The attendees, when the stream shows who is watching. */
    @JvmStatic
    fun toAttendees(obj: LiveStreamRepositoryObject, attendeeIds: List<String>): UiAttendees? =
        if (obj.stream?.whoIsWatching == true) UiAttendees(attendeeIds) else null

    /** The poll; its results show once asked for or once this execution was answered. */
    @JvmStatic
    fun toPoll(obj: LiveStreamRepositoryObject, pollAnswerIds: List<String>): UiPoll? {
        val poll = obj.poll ?: return null
        val id = poll.pollExecution?.id
        return UiPoll(id, obj.shouldShowPollDetails || (id != null && id in pollAnswerIds), poll)
    }

    @JvmStatic
    fun toTheme(obj: LiveStreamRepositoryObject, isDark: Boolean): UiTheme = UiTheme(isDark, obj.stream?.pollsColours)

    @JvmStatic
    fun toHlsConfig(hls: LiveStream.ConfigOverwrites.Hls?): UiHlsConfig? =
        hls?.let { UiHlsConfig(it.startPosition?.toLong(), it.maxWidth, it.maxHeight) }
}
