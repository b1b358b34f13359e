package app

import java.util.UUID

/** An event queued for the live poll screen; events sharing an id are handled once. */
sealed class PollEvent(val id: String = UUID.randomUUID().toString())

class FullScreenOpened : PollEvent()
class FullScreenClosed : PollEvent()
class PollClosed : PollEvent()
class QuestionReceived : PollEvent()
class DescriptionReceived : PollEvent()
class SendingStarted : PollEvent()
class SendingFinished : PollEvent()
class AnswerCleared : PollEvent()
