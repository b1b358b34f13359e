package o

/** A record of a feed block's config (o.FeedBlockConfig.records); nothing reads its contents. */
class MultiCustomTouchHandler
