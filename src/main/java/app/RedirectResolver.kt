package app

/** Follows redirects itself: its service's client hands redirect responses back unfollowed. */
class RedirectResolver(val service: ConfigService)
