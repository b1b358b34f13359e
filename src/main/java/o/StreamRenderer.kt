package o

/** The renderer each o.SWIGTYPE_p_otc_stream builds for itself. */
class StreamRenderer
