package o

/** An error of a feed block's config (o.FeedBlockConfig.errors); nothing reads its contents. */
class MediumPojo
