package core

/** The implementation settings an [InterceptingWebView] is built with, held by the view. */
class ImplsConfig
