package core

/** What an [InterceptingWebView] is built to show, held by the view. */
class SourceDescription
