package o

/** The painter a TopicBlockInfo holds. */
class hd
