package core

/** The callback an [InterceptingWebView] holds for its subscriber; the view only reads it. */
class SubscriberCallback
