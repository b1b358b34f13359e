package o

/** The mode a TopicBlockInfo holds. */
class VarHandleAccessMode
