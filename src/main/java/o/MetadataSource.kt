package o

/** Where the metadata of a capture comes from; handed to the callback that runs when it is done. */
interface MetadataSource
