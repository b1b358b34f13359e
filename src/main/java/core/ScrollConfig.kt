package core

/** The scroll settings an [InterceptingWebView] is built with; the view hands them out through scrollConfigOf. */
class ScrollConfig
