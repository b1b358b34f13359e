package common

/** The view part of a conversation screen (BaseConversationNavFragment's view type): an o.NavView. */
interface NavViewType
